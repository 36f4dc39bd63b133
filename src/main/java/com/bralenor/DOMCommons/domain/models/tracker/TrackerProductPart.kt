package com.bralenor.domcommons.domain.models.tracker

/**
 * One part (portion) of a product with its ingredients.
 */
data class TrackerProductPart(
    val part: TrackerOrderSummaryPart,
    val label: String?,
    val description: String?,
    val ingredients: List<TrackerIngredientPart>
)
