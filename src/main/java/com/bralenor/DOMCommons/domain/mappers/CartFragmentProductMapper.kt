/*
 * Converts a cart fragment's product list into domain Product objects, handing sides and nutrition
 * to the injected mappers and copying the other fields.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.convertToSideFragment
import com.bralenor.domcommons.common.orZero
import com.bralenor.domcommons.domain.models.Nutrition
import com.bralenor.domcommons.domain.models.Side
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment

/**
 * Side and nutrition results come from whichever mapper implementations the caller passes in.
 */
internal class CartFragmentProductMapper constructor(private val nutritionMapper: Mapper<NutritionFragment?, Nutrition>, private val sideMapper: Mapper<List<SideFragment>?, List<Side>>) :
    Mapper<List<CartFragment.Product>?, List<com.bralenor.domcommons.domain.models.Product>> {
    override fun map(from: List<CartFragment.Product>?): List<com.bralenor.domcommons.domain.models.Product> {
        // A null list gives an empty list and null entries are dropped, so the result is never
        // null; for example, [p1, null, p2] yields two products.
        return from?.filterNotNull()?.map {
            // productCode falls back through orEmpty and price through orZero; sides pass through
            // convertToSideFragment before sideMapper, and nutritionMapper receives null when the
            // product has no nutrition.
            com.bralenor.domcommons.domain.models.Product(
                quantity = it.quantity,
                sku = it.sku,
                name = it.name,
                productCode = it.productCode.orEmpty(),
                productType = it.productType,
                description = it.description,
                imageUrl = it.imageUrl,
                id = it.id,
                price = it.price.orZero(),
                freeProductLabel = it.freeProductLabel,
                sides = sideMapper.map(it.sides.convertToSideFragment()),
                nutrition = nutritionMapper.map(it.nutrition?.nutritionFragment),
                sodiumWarningEnabled = it.sodiumWarningEnabled,
                specialInstructions = it.specialInstructions
            )
        }.orEmpty()
    }
}
