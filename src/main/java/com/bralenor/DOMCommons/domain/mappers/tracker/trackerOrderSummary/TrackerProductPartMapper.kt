/*
 * Converts a product's optional parts list into TrackerProductPart models. Each part kind is
 * resolved to a TrackerOrderSummaryPart by a name match that ignores case, and each part's
 * ingredients are mapped with the injected ingredient mapper.
 */
package com.bralenor.domcommons.domain.mappers.tracker.trackerOrderSummary

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.TrackerIngredientPart
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummaryPart
import com.bralenor.domcommons.domain.models.tracker.TrackerProductPart
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery

class TrackerProductPartMapper(
    private val ingredientPartMapper: Mapper<List<TrackerOrderSummaryQuery.Ingredient>, List<TrackerIngredientPart>>
) : Mapper<List<TrackerOrderSummaryQuery.Part>?, List<TrackerProductPart>> {
    override fun map(from: List<TrackerOrderSummaryQuery.Part>?): List<TrackerProductPart> {
        // A null parts list reaches the trailing elvis and yields an empty list, and null entries
        // are removed first, so callers always receive a non-null list.
        return from?.filterNotNull()?.map {
            val productPartName = it.productPart.name
            // An unmatched part name becomes UNKNOWN instead of null, which keeps part non-null
            // for every entry.
            val partValue = TrackerOrderSummaryPart.values()
                .firstOrNull { part -> part.name.equals(productPartName, ignoreCase = true) }
                ?: TrackerOrderSummaryPart.UNKNOWN
            TrackerProductPart(
                part = partValue,
                label = it.label,
                description = it.description,
                ingredients = ingredientPartMapper.map(it.ingredients)
            )
        } ?: emptyList()
    }
}
