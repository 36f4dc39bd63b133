/*
 * Builds the shared OrderTrackerDetails model from the V2 tracker details query, filling the same
 * fields as the first query's mapper so both feed one model. Status strings are matched to enums,
 * and the carside block goes to an injected V2 mapper. Address and location fields pass through
 * helpers written for the V2 query types.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.tracker.CarsideOrder
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.extensions.toDispatchType
import com.bralenor.domcommons.extensions.toServiceMethodType
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

class OrderTrackerDetailsV2Mapper(private val carsideOrderMapper: Mapper<OrderTrackerDetailsV2Query.CarsideOrder?, CarsideOrder?>) :
    Mapper<OrderTrackerDetailsV2Query.Data, OrderTrackerDetails?> {
    override fun map(from: OrderTrackerDetailsV2Query.Data): OrderTrackerDetails? {
        // A missing orderTrackerDetailsV2 makes the whole result null, which is why this mapper's
        // output type is nullable, unlike the first mapper's.
        return from.orderTrackerDetailsV2?.run {
            // Current and previous locations are skipped with a safe call when absent, while the
            // delivery location uses the null-accepting extension. Either path yields null for a
            // missing location. Status matching ignores case and leaves unknown values null.
            OrderTrackerDetails(
                advancedOrderTime = advancedOrderTime,
                trackerThemeName = trackerTheme?.name,
                orderStatus = OrderStatus.values().firstOrNull { it.name.equals(orderStatus, true) },
                deliveryAddress = address.toCompleteAddress(),
                driverId = driverId,
                driverName = driverName,
                stopNumber = stopNumber,
                deliveryStatus = DeliveryStatus.values().firstOrNull { it.name.equals(deliveryStatus, true) },
                carsideOrder = carsideOrderMapper.map(carsideOrder),
                pollingIntervalMilliseconds = pollingIntervalMilliseconds,
                actionTrack = actionTrack,
                currentEstimatedWaitMinutesMessage = currentEstimatedWaitMinutesMessage,
                majorStatusMessage = majorStatusMessage,
                minorStatusMessage = minorStatusMessage,
                dispatchType = serviceMethod.toDispatchType(),
                serviceMethodType = serviceMethod.toServiceMethodType(),
                currentLocation = currentLocation?.toLatLng(),
                previousLocation = previousLocation?.toLatLng(),
                deliveryLocation = deliveryLocation.toLatLng(),
                statusUpdatedAtTime = statusUpdatedAtTime,
                lowerEstimatedWaitTime = lowerEstimatedWaitTime,
                upperEstimatedWaitTime = upperEstimatedWaitTime,
                percentDistanceCompleted = percentDistanceCompleted?.toFloat(),
                driverPhoneNumber = driverPhoneNumber,
                externalDeliveryProvider = externalDeliveryProvider,
                isExternalDelivery = isExternalDelivery,
            )
        }
    }
}

/**
 * The current location alone supplies a bearing, through orZero. Previous and delivery locations
 * use the default bearing of 0.
 */
private fun OrderTrackerDetailsV2Query.CurrentLocation?.toLatLng(): LatLng? = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude,
    bearing = this?.bearing.orZero()
)

private fun OrderTrackerDetailsV2Query.PreviousLocation?.toLatLng(): LatLng? = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude
)

private fun OrderTrackerDetailsV2Query.DeliveryLocation?.toLatLng(): LatLng? = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude
)

// Null unless both coordinates parse as numbers
private fun toLatLng(latitude: String?, longitude: String?, bearing: Int = 0): LatLng? =
    latitude?.toDoubleOrNull()?.let { latitude ->
        longitude?.toDoubleOrNull()?.let { longitude -> LatLng(latitude, longitude, bearing) }
    }

/**
 * Non-blank parts are joined with ", " in street, unit, city, region, postal code order. For
 * example, only city "Springfield" and postal code "12345" give "Springfield, 12345". Every part
 * blank gives an empty string, and a null address gives null.
 */
internal fun OrderTrackerDetailsV2Query.Address?.toCompleteAddress(): String? {
    return this?.run {
        listOfNotNull(
            street.takeIf { it.isNullOrBlank().not() },
            unitNumber.takeIf { it.isNullOrBlank().not() },
            city.takeIf { it.isNullOrBlank().not() },
            region.takeIf { it.isNullOrBlank().not() },
            postalCode.takeIf { it.isNullOrBlank().not() }
        ).joinToString(", ")
    }
}
