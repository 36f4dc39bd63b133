package com.bralenor.domcommons.presentation.fullscreen

import com.bralenor.domstoragesdk.data.model.LocalOrder

/**
 * Tracker details.
 */
sealed class TrackerDetails {
    /**
     * Tracker single order.
     * This is the tracker details for a single order.
     *
     * @property localOrder The order
     * @property actionTracker Action to perform
     */
    data class TrackerSingleOrder(
        val localOrder: LocalOrder,
        val actionTracker: String,
    ) : TrackerDetails()

    /**
     * Tracker multiple order.
     * This is the tracker details for multiple orders.
     *
     * @property phoneNumber Phone number to show on the tracker
     * @property phoneExtension Phone extension to show on the tracker
     */
    data class TrackerMultipleOrders(
        val phoneNumber: String,
        val phoneExtension: String,
    ) : TrackerDetails()
}
