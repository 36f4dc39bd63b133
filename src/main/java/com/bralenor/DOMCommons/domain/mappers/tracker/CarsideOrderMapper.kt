/*
 * Converts the optional carside section of an order tracker query result into the domain
 * CarsideOrder, copying its flags and placement as is and handing the raw status to
 * CarSideOrderStatus.safeValueOf.
 */
package com.bralenor.domcommons.domain.mappers.tracker

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.CarsideOrder
import com.bralenor.domcommons.domain.models.tracker.CarSideOrderStatus
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery

class CarsideOrderMapper: Mapper<OrderTrackerDetailsQuery.CarsideOrder?, CarsideOrder?> {
    override fun map(from: OrderTrackerDetailsQuery.CarsideOrder?): CarsideOrder? {
        // The safe call skips building anything when from is null, so a missing carside section
        // maps to null; run lets the fields be read without a prefix.
        return from?.run {
            CarsideOrder(
                status = CarSideOrderStatus.safeValueOf(status),
                orderPlacement = orderPlacement,
                autoCheckedIn = autoCheckedIn,
                autoCheckInEnabled = autoCheckInEnabled,
                customerStillWaiting = customerStillWaiting
            )
        }
    }
}
