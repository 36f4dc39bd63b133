/*
 * Gson request body for computeRoutes: origin and destination waypoints plus the travel mode.
 */
package com.bralenor.dtm.api.model

import com.google.gson.annotations.SerializedName

data class CustomerRouteRequestDto(
    @SerializedName("origin")
    val origin: WayPoint,
    @SerializedName("destination")
    val destination: WayPoint,
    @SerializedName("travelMode")
    val travelMode: RouteTravelMode,
)
