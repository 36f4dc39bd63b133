package com.bralenor.domservicemethod.domain.model

/**
 * One of the customer's saved addresses.
 */
data class SavedAddress(
    val addressType: String?,
    val streetAddress: String?,
    val zipCode: String?,
    val city: String?,
    val state: String?,
    val suiteApt: String?,
    val apartmentName: String?,
    val hotelName: String?,
    val businessName: String?,
    val roomNumber: String?,
    val unitNumber: String?,
    val dormBuilding: String?,
    val campusId: String?,
    val nickname: String?,
    val storeId: String?,
)
