/*
 * Turns the tracker details query result into an OrderTrackerDetails model. Most fields are copied
 * unchanged. Status strings are matched against enum names, the carside section goes to the
 * injected mapper, and the service method yields both the dispatch and the delivery type. The
 * three location blocks carry their coordinates as strings and all pass through one shared parser,
 * which gives null unless both coordinates parse.
 */
package com.bralenor.domcommons.domain.mappers.tracker

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.toDeliveryType
import com.bralenor.domcommons.common.toDispatchType
import com.bralenor.domcommons.domain.models.tracker.CarsideOrder
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

class OrderTrackerDetailsMapper(
    private val carsideOrderMapper: Mapper<OrderTrackerDetailsQuery.CarsideOrder?, CarsideOrder?>,
): Mapper<OrderTrackerDetailsQuery.Data, OrderTrackerDetails> {

    override fun map(from: OrderTrackerDetailsQuery.Data): OrderTrackerDetails =
        from.orderTrackerDetails.let {
            OrderTrackerDetails(
                advancedOrderTime = it.advancedOrderTime,
                orderStatus = OrderStatus.values().firstOrNull { status -> status.name.equals(it.orderStatus, ignoreCase = true) },
                driverId = it.driverId,
                driverName = it.driverName,
                stopNumber = it.stopNumber,
                deliveryStatus = DeliveryStatus.values().firstOrNull { status -> status.name.equals(it.deliveryStatus, ignoreCase = true) },
                carsideOrder = carsideOrderMapper.map(it.carsideOrder),
                pollingIntervalMilliseconds = it.pollingIntervalMilliseconds,
                actionTrack = it.actionTrack,
                currentEstimatedWaitMinutesMessage = it.currentEstimatedWaitMinutesMessage,
                majorStatusMessage = it.majorStatusMessage,
                minorStatusMessage = it.minorStatusMessage,
                dispatchType = it.serviceMethod.toDispatchType(),
                deliveryType = it.serviceMethod.toDeliveryType(),
                currentLocation = it.currentLocation?.toLatLng(),
                previousLocation = it.previousLocation?.toLatLng(),
                deliveryLocation = it.deliveryLocation.toLatLng()
            )
        }
}

private fun OrderTrackerDetailsQuery.CurrentLocation?.toLatLng() =
    toLatLng(this?.latitude, this?.longitude)

private fun OrderTrackerDetailsQuery.PreviousLocation?.toLatLng() =
    toLatLng(this?.latitude, this?.longitude)

private fun OrderTrackerDetailsQuery.DeliveryLocation?.toLatLng() =
    toLatLng(this?.latitude, this?.longitude)

/**
 * Each location variant funnels here, and `?: return null` leaves the function early. So "12.5"
 * and "-3.25" give LatLng(12.5, -3.25), while a null or non-numeric value in either coordinate,
 * such as "abc", makes the whole location null.
 */
private fun toLatLng(lat: String?, lng: String?): LatLng? {
    return LatLng(lat?.toDoubleOrNull() ?: return null, lng?.toDoubleOrNull() ?: return null)
}
