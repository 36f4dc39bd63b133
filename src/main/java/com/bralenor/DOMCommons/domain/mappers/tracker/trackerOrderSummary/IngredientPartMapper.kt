/*
 * Maps the ingredient list of a tracker order summary part into domain ingredient parts, keeping
 * each code and name and translating the portion quantity by enum name.
 */
package com.bralenor.domcommons.domain.mappers.tracker.trackerOrderSummary

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.TrackerIngredientPart
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummaryPortionQuantity
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery

class IngredientPartMapper : Mapper<List<TrackerOrderSummaryQuery.Ingredient>, List<TrackerIngredientPart>> {
    override fun map(from: List<TrackerOrderSummaryQuery.Ingredient>): List<TrackerIngredientPart> {
        return from.map { ingredient ->
            val portionQuantityValue = TrackerOrderSummaryPortionQuantity.values()
                .firstOrNull { it.name.equals(ingredient.portionQuantity.name, ignoreCase = true) }
                ?: TrackerOrderSummaryPortionQuantity.UNKNOWN

            TrackerIngredientPart(
                code = ingredient.code,
                name = ingredient.name,
                portionQuantity = portionQuantityValue
            )
        }
    }
}
