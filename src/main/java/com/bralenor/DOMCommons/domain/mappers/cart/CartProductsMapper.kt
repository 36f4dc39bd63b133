/*
 * Maps the cart query's nullable product list to domain products. Each non-null entry's fragment
 * goes through CartProductFragmentMapper without a tile type or round-up control.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class CartProductsMapper(
    private val cartProductFragmentMapper: CartProductFragmentMapper,
) : Mapper<List<CartByIdQuery.Product?>?, List<ProductModel>> {

    override fun map(from: List<CartByIdQuery.Product?>?): List<ProductModel> {
        // Null entries are dropped, and a null list yields an empty list rather than null.
        return from?.filterNotNull()?.map { product ->
            cartProductFragmentMapper.map(product.cartProductFragment)
        } ?: emptyList()
    }
}
