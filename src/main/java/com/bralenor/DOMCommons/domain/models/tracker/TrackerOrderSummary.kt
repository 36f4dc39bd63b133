package com.bralenor.domcommons.domain.models.tracker

/**
 * The summary of a placed order as the tracker shows it.
 */
data class TrackerOrderSummary(
    val orderNumber: String,
    val storeId: String,
    val products: List<TrackerOrderStateProduct>
)
