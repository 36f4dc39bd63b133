/*
 * Maps a nullable list of order-summary parts to tracker product parts. Each part kind is resolved
 * into a local enum, and its ingredients are passed to the injected ingredient mapper.
 */
package com.bralenor.domtracker.domain.mappers.trackerOrderSummary

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domtracker.domain.model.TrackerIngredientPart
import com.bralenor.domtracker.domain.model.TrackerOrderSummaryPart
import com.bralenor.domtracker.domain.model.TrackerProductPart

class TrackerProductPartMapper(private val ingredientPartMapper: Mapper<List<TrackerOrderSummaryQuery.Ingredient>?, List<TrackerIngredientPart>>) : Mapper<List<TrackerOrderSummaryQuery.Part?>?, List<TrackerProductPart>> {

    /**
     * A null list yields an empty list through orEmpty, and null parts are dropped before mapping.
     */
    override fun map(from: List<TrackerOrderSummaryQuery.Part?>?): List<TrackerProductPart> =
        from?.filterNotNull()?.map {
            TrackerProductPart(
                productPart = mapPart(it.productPart.name),
                label = it.label,
                description = it.description,
                ingredients = ingredientPartMapper.map(it.ingredients)
            )
        }.orEmpty()

    /**
     * Matches enum names case-insensitively. A null name equals no constant, so it falls back to
     * UNKNOWN like any unmatched value.
     */
    private fun mapPart(part: String?): TrackerOrderSummaryPart =
        TrackerOrderSummaryPart.values().firstOrNull {
            it.name.equals(part, ignoreCase = true)
        } ?: TrackerOrderSummaryPart.UNKNOWN

}
