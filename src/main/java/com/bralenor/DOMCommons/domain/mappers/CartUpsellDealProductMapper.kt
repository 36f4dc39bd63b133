/*
 * Turns upsell deal products from the cart query into cart product models. Each model carries only
 * the name, price and calories; every other field gets a fixed placeholder. A null list gives an
 * empty list.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.Nutrition
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class CartUpsellDealProductMapper :
    Mapper<List<CartByIdQuery.Product2>?, List<ProductModel>> {
    override fun map(from: List<CartByIdQuery.Product2>?): List<ProductModel> {
        return from?.filterNotNull()?.map {
            // Quantity is fixed at 1, and a missing price becomes 0.0. Id, productCode and sku are
            // empty strings, and calories stays null when nutrition is absent.
            ProductModel(
                quantity = 1,
                id = "",
                name = it.name,
                productCode = "",
                description = null,
                sku = "",
                productType = null,
                imageUrl = null,
                price = it.price ?: 0.0,
                nutrition = Nutrition(
                    it.nutrition?.calories
                )
            )
        }.orEmpty()
    }
}
