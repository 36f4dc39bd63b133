/*
 * Maps a nullable list of side fragments to domain sides, dropping null entries and returning an
 * empty list for a null input; each side's nutrition is read from the nested fragment and
 * converted by the injected nutrition mapper.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.Nutrition
import com.bralenor.domcommons.domain.models.Side
import com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment

class SideMapper(
    private val nutritionMapper: Mapper<NutritionFragment?, Nutrition>
) : Mapper<List<SideFragment?>?, List<Side>> {

    override fun map(from: List<SideFragment?>?): List<Side> {
        return from?.filterNotNull()?.map {
            Side(
                name = it.name,
                code = it.code,
                quantity = it.quantity,
                nutrition = nutritionMapper.map(it.nutrition?.nutritionFragment)
            )
        } ?: emptyList()
    }
}
