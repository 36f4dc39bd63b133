package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.Nutrition
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

/**
 * Builds partial ProductModel entries from upsell products; quantity is fixed at 1 and the
 * cart-linked fields stay empty or null.
 */
class CartUpsellDealProductMapper :
    Mapper<List<CartByIdQuery.Product2>?, List<ProductModel>> {
    override fun map(from: List<CartByIdQuery.Product2>?): List<ProductModel> {
        // A null input list maps to an empty result, not null.
        return from?.filterNotNull()?.map {
            ProductModel(
                quantity = 1,
                cartId = "",
                code = it.name,
                parentCode = "",
                description = null,
                skuId = null,
                productType = null,
                sequence = null,
                weight = null,
                prices = it.price ?: 0.0,
                tags = null,
                allTags = emptyList(),
                nutrition = Nutrition(
                    it.nutrition?.calories
                ),
                isPizza = false,
                quantityStep = null,
                isNew = null,
                minQuantity = null
            )
        }.orEmpty()
    }
}
