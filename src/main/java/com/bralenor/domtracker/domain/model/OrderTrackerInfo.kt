/*
 * Gathers a tracked order's identifiers and times; only storeOrderGuid is non-nullable, the two
 * times default null.
 */
package com.bralenor.domtracker.domain.model

class OrderTrackerInfo(
    val storeId: String? = "",
    val storeOrderId: String? = "",
    val orderDescription: String? = "",
    val orderTakeCompleteTime: String? = null,
    val advancedOrderTime: String? = null,
    val actionTrack: String? = "",
    val storeOrderGuid: String = ""
)
