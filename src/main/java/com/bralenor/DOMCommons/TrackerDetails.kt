/*
 * Sealed choice between tracking one stored order with an action string, or orders by phone number
 * and extension.
 */
package com.bralenor.domcommons

import com.bralenor.domstoragesdk.data.model.LocalOrder

sealed class TrackerDetails{
    data class TrackerSingleOrder(val localOrder: LocalOrder, val actionTracker: String) : TrackerDetails()
    data class TrackerMultipleOrders(val phoneNumber: String, val phoneExtension: String) : TrackerDetails()
}
