/*
 * Two shapes of external tracker data: one locally stored order with an action string, or a phone
 * number with an extension that may be null.
 */
package com.bralenor.domcommons.domain.state

import com.bralenor.domstoragesdk.data.model.LocalOrder

sealed class ExternalTrackerDetails {
    data class TrackerSingleOrder(
        val localOrder: LocalOrder,
        val actionTracker: String
    ) : ExternalTrackerDetails()
    data class TrackerMultipleOrders(
        val phoneNumber: String,
        val phoneExtension: String?
    ) : ExternalTrackerDetails()
}
