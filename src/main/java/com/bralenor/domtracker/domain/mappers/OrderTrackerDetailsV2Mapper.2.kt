package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query

/**
 * Extension function to transform external model into domain model
 */
private fun OrderTrackerDetailsV2Query.CurrentLocation?.toLatLng() = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude,
    bearing = this?.bearing.orZero()
)

/**
 * Extension function to transform external model into domain model
 */
private fun OrderTrackerDetailsV2Query.DeliveryLocation?.toLatLng() = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude,
)

/**
 * Extension function to transform external model into domain model
 */
private fun OrderTrackerDetailsV2Query.PreviousLocation?.toLatLng() = toLatLng(
    latitude = this?.latitude,
    longitude = this?.longitude,
)

/**
 * Builds a [LatLng] when both coordinates parse as numbers, otherwise null
 */
private fun toLatLng(latitude: String?, longitude: String?, bearing: Int = 0): LatLng? {
    val latitudeDouble = latitude?.toDoubleOrNull()
    val longitudeDouble = longitude?.toDoubleOrNull()
    // Both coordinates must parse; a valid latitude with a blank longitude still returns null
    // rather than a half-filled point.
    return if (latitudeDouble != null && longitudeDouble != null) {
        LatLng(latitude = latitudeDouble, longitude = longitudeDouble, bearing = bearing)
    } else null
}

/**
 * Extension function to transform external model into domain model
 * Concatenates all non-blank address components into a single string with comma separation
 */
internal fun OrderTrackerDetailsV2Query.Address?.toCompleteAddress(): String? {
    // A null address stays null, while a present address with every part blank gives an empty
    // string, so callers can tell the two apart.
    if (this == null) return null

    // Blank parts are dropped here so the join never produces doubled separators like "Main St, ,
    // Springfield".
    val addressComponents = listOfNotNull(
        this.street?.takeIf { it.isNotBlank() },
        this.unitNumber?.takeIf { it.isNotBlank() },
        this.city?.takeIf { it.isNotBlank() },
        this.region?.takeIf { it.isNotBlank() },
        this.postalCode?.takeIf { it.isNotBlank() }
    )

    // For street "1 Main St", blank unit and city "Springfield" the result is "1 Main St,
    // Springfield".
    return addressComponents.joinToString(", ")
}
