/*
 * Fetches a route between two points for a travel mode; the nullable result lets an implementation
 * report no route.
 */
package com.bralenor.dtm.api

import com.bralenor.dtm.api.model.CustomerRouteResponseDto
import com.bralenor.dtm.api.model.RouteTravelMode
import com.google.android.gms.maps.model.LatLng

interface RouteServiceDataSource {

    suspend fun getCustomerRouteAsync(
        origin: LatLng,
        destination: LatLng,
        apiKey: String,
        mode: RouteTravelMode
    ): CustomerRouteResponseDto?

}
