/*
 * Availability of one time slot: its start time, holiday flag and per-service details.
 */
package com.bralenor.futureorder.api.model

data class IntervalAvailability(
    val startTime: String,
    val isStoreHoliday: Boolean,
    val delivery: DeliveryInterval,
    val carryout: CarryOutInterval
)
