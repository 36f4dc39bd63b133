/*
 * Carries one address as supplied for input, with street, city and state required and every other
 * field nullable.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * addressType and zipCode accept null but have no default, so callers must pass them explicitly;
 * the fields after state default to null and may be omitted.
 */
@ExcludeFromJacocoGeneratedReport
data class AddressInput(
    val addressType: AddressType?,
    val streetAddress: String,
    val zipCode: String?,
    val city: String,
    val state: String,
    val suiteApt: String? = null,
    val nickname: String? = null,
    val dormBuilding: String? = null,
    val campusId: String? = null,
    val apartmentName: String? = null,
    val hotelName: String? = null,
    val businessName: String? = null,
    val roomNumber: String? = null,
    val unitNumber: String? = null,
    val campusName: String? = null,
    val buildingId: String? = null,
    val buildingName: String? = null,
    val campusRegionId: String? = null,
)
