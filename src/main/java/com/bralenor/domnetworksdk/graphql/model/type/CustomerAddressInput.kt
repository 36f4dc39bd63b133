package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Only addressType is required; every other field defaults to f0.b, the absent value, so callers
 * pass just the fields they set.
 */
data class CustomerAddressInput(
    val addressType: AddressType,
    val streetAddress: i0 = f0.b,
    val zipCode: i0 = f0.b,
    val city: i0 = f0.b,
    val state: i0 = f0.b,
    val suiteApt: i0 = f0.b,
    val nickname: i0 = f0.b,
    val businessName: i0 = f0.b,
    val hotelName: i0 = f0.b,
    val roomNumber: i0 = f0.b,
    val unitNumber: i0 = f0.b,
    val dormBuilding: i0 = f0.b,
    val buildingId: i0 = f0.b,
    val campusId: i0 = f0.b,
    val isDefault: i0 = f0.b
)
