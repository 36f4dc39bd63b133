package com.bralenor.domlocationsdk.domain.model

/**
 * Where the customer's device is, with the address the geocoder found there.
 */
data class CustomerLocationInfo(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val streetAddress: String? = null,
    val city: String? = null,
    val zipCode: String? = null,
    val stateUSInfo: StateUSInfo? = null,
)

/**
 * True when there is no position to search from.
 */
fun CustomerLocationInfo.isNotValidLocation(): Boolean = latitude == null || longitude == null
