/*
 * Converts the carside block of the V2 tracker details query into the same CarsideOrder model the
 * first query's mapper produces.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.CarSideOrderStatus
import com.bralenor.domcommons.domain.models.tracker.CarsideOrder
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query

class CarsideOrderMapperV2 : Mapper<OrderTrackerDetailsV2Query.CarsideOrder?, CarsideOrder?> {
    override fun map(from: OrderTrackerDetailsV2Query.CarsideOrder?): CarsideOrder? {
        // A null input gives a null result. The status string goes through
        // CarSideOrderStatus.safeValueOf, and the flags are copied unchanged.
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
