/*
 * Converts the carside block of the first tracker details query into the shared CarsideOrder
 * model. Placement and check-in flags are copied as they are.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.CarSideOrderStatus
import com.bralenor.domcommons.domain.models.tracker.CarsideOrder
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery

class CarsideOrderMapper : Mapper<OrderTrackerDetailsQuery.CarsideOrder?, CarsideOrder?> {
    override fun map(from: OrderTrackerDetailsQuery.CarsideOrder?): CarsideOrder? {
        // A null input gives a null result. The raw status string is handed to
        // CarSideOrderStatus.safeValueOf for conversion.
        return from?.let {
            CarsideOrder(
                CarSideOrderStatus.safeValueOf(it.status),
                it.orderPlacement,
                it.autoCheckedIn,
                it.autoCheckInEnabled,
                it.customerStillWaiting
            )
        }
    }
}
