package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

/**
 * Only addressType is required; every other field defaults to Optional.Absent, the absent value, so callers
 * pass just the fields they set.
 */
data class CustomerAddressInput(
    val addressType: AddressType,
    val streetAddress: Optional<String?> = Optional.Absent,
    val zipCode: Optional<String?> = Optional.Absent,
    val city: Optional<String?> = Optional.Absent,
    val state: Optional<String?> = Optional.Absent,
    val suiteApt: Optional<String?> = Optional.Absent,
    val nickname: Optional<String?> = Optional.Absent,
    val businessName: Optional<String?> = Optional.Absent,
    val hotelName: Optional<String?> = Optional.Absent,
    val roomNumber: Optional<String?> = Optional.Absent,
    val unitNumber: Optional<String?> = Optional.Absent,
    val dormBuilding: Optional<String?> = Optional.Absent,
    val buildingId: Optional<String?> = Optional.Absent,
    val campusId: Optional<String?> = Optional.Absent,
    val isDefault: Optional<Boolean?> = Optional.Absent
)
