/*
 * Ties a required code and an optional name to a required portion quantity.
 */
package com.bralenor.domtracker.domain.model

data class TrackerIngredientPart(
	val code: String,
	val name: String?,
	val portionQuantity: TrackerOrderSummaryPortionQuantity,
)
