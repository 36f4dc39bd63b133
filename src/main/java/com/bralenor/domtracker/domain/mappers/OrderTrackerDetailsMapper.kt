/*
 * Builds the shared OrderTrackerDetails model from the first tracker details query. Most scalar
 * fields are copied directly, and the status strings are matched against the tracker enums. The
 * carside block goes to an injected mapper, while the address and the three locations go through
 * the helpers below. Coordinates are parsed only here, so a malformed value drops that location
 * instead of failing the mapping.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.tracker.CarsideOrder
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.extensions.toDispatchType
import com.bralenor.domcommons.extensions.toServiceMethodType
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

/**
 * The carside mapper is typed as the Mapper interface, so any implementation for this query's
 * carside type can be supplied. It receives the block even when that block is null.
 */
class OrderTrackerDetailsMapper(private val carsideOrderMapper: Mapper<OrderTrackerDetailsQuery.CarsideOrder?, CarsideOrder?>) :
    Mapper<OrderTrackerDetailsQuery.Data, OrderTrackerDetails> {
    override fun map(from: OrderTrackerDetailsQuery.Data): OrderTrackerDetails {
        // orderTrackerDetails is read without a safe call, so the result type is a non-null
        // OrderTrackerDetails.
        return from.orderTrackerDetails.run {
            // Status strings are matched to enum names ignoring case, so a lower-case value still
            // finds its constant, and an unknown or null status leaves the field null.
            // serviceMethod feeds both dispatchType and serviceMethodType, and the distance
            // percentage becomes a Float or stays null.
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
                currentLocation = currentLocation.toLatLng(),
                previousLocation = previousLocation.toLatLng(),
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
 * Only the current location supplies a bearing, through orZero. The previous and delivery
 * locations use the helper's default bearing of 0.
 */
private fun OrderTrackerDetailsQuery.CurrentLocation?.toLatLng(): LatLng? = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude,
    bearing = this?.bearing.orZero()
)

private fun OrderTrackerDetailsQuery.PreviousLocation?.toLatLng(): LatLng? = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude
)

private fun OrderTrackerDetailsQuery.DeliveryLocation?.toLatLng(): LatLng? = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude
)

// Null unless both coordinates parse as numbers
private fun toLatLng(latitude: String?, longitude: String?, bearing: Int = 0): LatLng? =
    latitude?.toDoubleOrNull()?.let { latitude ->
        longitude?.toDoubleOrNull()?.let { longitude -> LatLng(latitude, longitude, bearing) }
    }

/**
 * Null or blank parts are skipped and the rest are joined in street, unit, city, region, postal
 * code order. For example, street "1 Main St", a blank unit and city "Springfield" give "1 Main
 * St, Springfield". A null address gives null, but an address with every part blank gives an empty
 * string.
 */
internal fun OrderTrackerDetailsQuery.Address?.toCompleteAddress(): String? {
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
