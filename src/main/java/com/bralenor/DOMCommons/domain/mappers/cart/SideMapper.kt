/*
 * Converts a nullable list of side fragments into Side models: each nutrition fragment goes to the
 * injected mapper, and each disclaimer icon id is wrapped in a DisclaimerIcon before the icons
 * become strings.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.domain.models.cart.Nutrition
import com.bralenor.domcommons.domain.models.cart.Side
import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment

class SideMapper(
    private val nutritionMapper: Mapper<NutritionFragment?, Nutrition>
) : Mapper<List<SideFragment?>?, List<Side>> {
    override fun map(from: List<SideFragment?>?): List<Side> {
        // A null input gives an empty list and null entries are dropped, so [a, null, b] yields
        // two sides; the icon list can still be null when the string conversion runs.
        return from?.filterNotNull()?.map {
            Side(
                name = it.name,
                code = it.code,
                quantity = it.quantity,
                nutrition = nutritionMapper.map(it.nutrition?.nutritionFragment),
                disclaimerIcons = it.disclaimerIcons?.map { icon ->
                    DisclaimerIcon(id = icon?.id)
                }.disclaimerOptionsToStringList()
            )
        } ?: emptyList()
    }
}
