/*
 * Holds the values of an address form as one immutable value, and every text field is optional.
 */
package com.bralenor.domservicemethod.domain.model

import com.bralenor.domcommons.domain.models.AddressType

/**
 * Every field has a default, so AddressFormToUpdate() builds an empty HOUSE form, and copy(city =
 * ...) changes one field while keeping all the others.
 */
data class AddressFormToUpdate(
    val addressType: AddressType = AddressType.HOUSE,
    val addressName: String? = null,
    val apartmentName: String? = null,
    val businessName: String? = null,
    val city: String? = null,
    val hotelName: String? = null,
    val roomNumber: String? = null,
    val state: String? = null,
    val campusRegion: String? = null,
    val campus: String? = null,
    val building: String? = null,
    val street: String? = null,
    val suiteApt: String? = null,
    val unitNumber: String? = null,
    val zipCode: String? = null,
)
