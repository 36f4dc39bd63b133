/*
 * Converts a deal's nullable product list into ProductModels by dropping null entries. Each
 * remaining product's cart fragment and tile type go to the cart product fragment mapper, and null
 * input yields an empty list.
 */
package com.bralenor.domcommons.domain.mappers.cartDeal

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductFragmentMapper
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class CartDealProductMapper(
    private val cartProductFragmentMapper: CartProductFragmentMapper
) : Mapper<List<CartByIdQuery.Product1?>?, List<ProductModel>> {
    override fun map(from: List<CartByIdQuery.Product1?>?): List<ProductModel> {
        return from?.filterNotNull()?.map {
            cartProductFragmentMapper.map(it.cartProductFragment, it.tileType)
        } ?: emptyList()
    }
}
