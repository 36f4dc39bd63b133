/*
 * Carries a store's service availability for one date, with nullable per-interval and current
 * entries.
 */
package com.bralenor.futureorder.api.model

data class StoreServiceAvailability(
    val storeId: String,
    val date: String,
    val interval: String,
    val intervals: List<IntervalAvailability>?,
    val now: IntervalAvailability?
)
