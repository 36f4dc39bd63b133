/*
 * Extension helpers on the store fragment's availability and coordinate types.
 * StoreProfileInfoMapper uses them to derive pickup availability and a location SDK LatLng.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * Safe calls let a null availability, service method availability, pickup entry or isAvailable
 * each flow into isTrue as null.
 */
fun StoreFragment.StoreAvailability?.isPickupWindowAvailable(): Boolean = this?.serviceMethodAvailability
    ?.pickup?.isAvailable.isTrue()

/**
 * Uses the same parsing as StoreCoordinateMapper but returns the location SDK's LatLng; if either
 * coordinate fails to parse, the result is null.
 */
fun StoreFragment.StoreCoordinates?.toLatLng(): LatLng? {
    val storeLatitude = this?.storeLatitude?.toDoubleOrNull()
    val storeLongitude = this?.storeLongitude?.toDoubleOrNull()

    return if (storeLatitude != null && storeLongitude != null) {
        LatLng(storeLatitude, storeLongitude)
    } else {
        null
    }
}
