/*
 * Holds one saved delivery address for display; every field is nullable, so an address of any
 * AddressType fits this shape even when only some fields are filled.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

import com.bralenor.domcommons.domain.models.AddressType

data class SavedAddressUiModel(
    val addressType: AddressType?,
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
