/*
 * Converts the cart's regular rendered products into domain products, skipping null entries and
 * giving an empty list for a null input. Each product's fields are copied across, with sides and
 * nutrition handed to the injected mappers, so a change in either of those mappers changes every
 * product built here.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.convertToSideFragment1
import com.bralenor.domcommons.common.orZero
import com.bralenor.domcommons.domain.models.Nutrition
import com.bralenor.domcommons.domain.models.Product
import com.bralenor.domcommons.domain.models.Side
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment

class RegularRenderedProductMapper(
    private val nutritionMapper: Mapper<NutritionFragment?, Nutrition>,
    private val sideMapper: Mapper<List<SideFragment?>?, List<Side>>
) : Mapper<List<CartFragment.RegularRenderedProduct?>?, List<Product>> {

    override fun map(from: List<CartFragment.RegularRenderedProduct?>?): List<Product> {
        return from?.filterNotNull()?.map {
            // Only productCode and price are defaulted here, through orEmpty and orZero; every
            // other field keeps whatever nullability the fragment gives it. Sides pass through
            // convertToSideFragment1 before reaching the side mapper.
            Product(
                quantity = it.quantity,
                sku = it.sku,
                name = it.name,
                productCode = it.productCode.orEmpty(),
                productType = it.productType,
                description = it.description,
                imageUrl = it.imageUrl,
                tileType = it.tileType,
                id = it.id,
                price = it.price.orZero(),
                freeProductLabel = it.freeProductLabel,
                sides = sideMapper.map(it.sides.convertToSideFragment1()),
                nutrition = nutritionMapper.map(it.nutrition?.nutritionFragment),
                sodiumWarningEnabled = it.sodiumWarningEnabled,
                specialInstructions = it.specialInstructions
            )
        } ?: emptyList()
    }

}
