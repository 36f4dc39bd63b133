/*
 * Models the tracker card's three cases: one order with its details, no orders, or several orders.
 */
package com.bralenor.domhomepage.domain.model

import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails

sealed class TrackerDetailsCard {
    /**
     * phoneExtension is an empty string unless one is given.
     */
    data class OrderAvailable(val trackerDetails: OrderTrackerDetails, val phoneExtension: String = "") :
        TrackerDetailsCard()

    data object NoOrdersAvailable : TrackerDetailsCard()
    data object MultipleOrdersAvailable : TrackerDetailsCard()
}
