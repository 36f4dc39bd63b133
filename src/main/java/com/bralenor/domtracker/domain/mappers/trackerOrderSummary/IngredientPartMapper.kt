/*
 * Converts order-summary ingredients into tracker ingredient parts. Each part keeps its code and
 * name, and its portion quantity is resolved by name into a local enum.
 */
package com.bralenor.domtracker.domain.mappers.trackerOrderSummary

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domtracker.domain.model.TrackerIngredientPart
import com.bralenor.domtracker.domain.model.TrackerOrderSummaryPortionQuantity

class IngredientPartMapper : Mapper<List<TrackerOrderSummaryQuery.Ingredient>, List<TrackerIngredientPart>> {

    override fun map(from: List<TrackerOrderSummaryQuery.Ingredient>): List<TrackerIngredientPart> =
        from.map {
            TrackerIngredientPart(
                code = it.code,
                name = it.name,
                portionQuantity = mapToPortionQuantity(it.portionQuantity.name)
            )
        }

    /**
     * Scans the enum constants for a case-insensitive name match, so "half" would match a constant
     * named HALF. A value with no matching constant becomes UNKNOWN instead of throwing, as
     * valueOf would.
     */
    private fun mapToPortionQuantity(portionQuantity: String): TrackerOrderSummaryPortionQuantity =
        TrackerOrderSummaryPortionQuantity.values().firstOrNull {
            it.name.equals(portionQuantity, ignoreCase = true)
        } ?: TrackerOrderSummaryPortionQuantity.UNKNOWN
}
