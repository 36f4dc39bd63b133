/*
 * Extracts the calorie value from a nutrition fragment into a Nutrition model.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.Nutrition
import com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment

class NutritionMapper : Mapper<NutritionFragment?, Nutrition> {
    override fun map(from: NutritionFragment?): Nutrition {
        // A null fragment still yields a Nutrition, with null calories.
        return Nutrition(from?.calories)
    }
}
