/*
 * One ingredient of a product part, with how much was ordered.
 */
package com.bralenor.domcommons.domain.models.tracker

data class TrackerIngredientPart(
    val code: String,
    val name: String?,
    val portionQuantity: TrackerOrderSummaryPortionQuantity
)
