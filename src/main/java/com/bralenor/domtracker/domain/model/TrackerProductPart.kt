/*
 * Describes one portion of a product with an optional label, description and its ingredients.
 */
package com.bralenor.domtracker.domain.model

data class TrackerProductPart(
    val productPart: TrackerOrderSummaryPart,
    val label: String?,
    val description: String?,
    val ingredients: List<TrackerIngredientPart>
)
