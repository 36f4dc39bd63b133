/*
 * Parses a store's string latitude and longitude from the store query into a domain LatLng.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domnetworksdk.graphql.model.StoreQuery

class StoreCoordinateMapper : Mapper<StoreQuery.StoreCoordinates?, LatLng?> {
    override fun map(from: StoreQuery.StoreCoordinates?): LatLng? {
        val storeLatitude = from?.storeLatitude?.toDoubleOrNull()
        val storeLongitude = from?.storeLongitude?.toDoubleOrNull()

        // Both strings must parse as doubles. If either is null or unparseable, for example
        // latitude "40.1" with longitude "n/a", the result is null rather than a partial
        // coordinate.
        return if (storeLatitude != null && storeLongitude != null) {
            LatLng(storeLatitude, storeLongitude)
        } else {
            null
        }
    }
}
