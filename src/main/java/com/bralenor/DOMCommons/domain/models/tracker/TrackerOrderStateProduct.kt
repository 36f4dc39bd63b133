package com.bralenor.domcommons.domain.models.tracker

/**
 * One product line of the tracker's order summary; quantity arrives as text.
 */
data class TrackerOrderStateProduct(
    val id: String?,
    val code: String,
    val quantity: String,
    val name: String?,
    val variantName: String?,
    val instructions: String?,
    val parts: List<TrackerProductPart>
)
