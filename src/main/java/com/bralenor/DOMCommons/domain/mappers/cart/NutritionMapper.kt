/*
 * Wraps a nutrition fragment's calories in a Nutrition model.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.Nutrition
import com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment

class NutritionMapper : Mapper<NutritionFragment?, Nutrition> {

    override fun map(from: NutritionFragment?): Nutrition {
        // Never returns null. A missing fragment still gives a Nutrition, only with null calories.
        return Nutrition(calories = from?.calories)
    }
}
