/*
 * A plain class rather than a data class, so equality is by identity; text fields default to empty
 * strings, and the two time fields default to null.
 */
package com.bralenor.domcommons.domain.models

class OrderTrackerInfo(
    val storeId: String? = "",
    val storeOrderId: String? = "",
    val orderDescription: String? = "",
    val orderTakeCompleteTime: String? = null,
    val advancedOrderTime: String? = null,
    val actionTrack: String? = ""
)
