/*
 * Declares a suspending route lookup between two coordinates using an API key, where null means no
 * result.
 */
package com.bralenor.dtm.api

import com.bralenor.dtm.api.model.GeoCodedWayPoints
import com.google.android.gms.maps.model.LatLng

interface DirectionServiceDataSource {
    suspend fun getDirectionAsync(origin: LatLng, destination: LatLng, apiKey: String): GeoCodedWayPoints?
}
