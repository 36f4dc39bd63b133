package com.bralenor.domcommons.domain.models

/**
 * Only street, city and state are required; the remaining fields depend on the address type and
 * may be null.
 */
data class AddressInfo(
    val addressType: AddressType?,
    val streetAddress: String,
    val zipCode: String?,
    val city: String,
    val state: String,
    val suiteApt: String?,
    val apartmentName: String?,
    val hotelName: String?,
    val businessName: String?,
    val roomNumber: String?,
    val unitNumber: String?,
    val dormBuilding: String?,
    val campusId: String?,
    val campusName: String? = null,
    val nickname: String?,
    val buildingId: String? = null,
    val buildingName: String? = null,
    val campusRegionId: String? = null,
    val isFromSaved: Boolean = false
)
