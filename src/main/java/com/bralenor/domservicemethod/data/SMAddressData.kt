/*
 * Holds one address for a service method: street, zip code, city and state are mutable and default
 * to empty strings, while every other field is immutable and defaults to null.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.domain.models.AddressType

data class SMAddressData (
    val addressName: String? = null,
    val addressType: AddressType? = null,
    var street: String = "",
    var zipCode: String = "",
    var city: String = "",
    var state: String = "",
    val suiteApt: String? = null,
    val apartmentName: String? = null,
    val businessName: String? = null,
    val hotelName: String? = null,
    val roomNumber: String? = null,
    val unitNumber: String? = null,
    val dormBuilding: String? = null,
    val buildingId: String? = null,
    val campusId: String? = null,
    val storeId: String? = null
)
