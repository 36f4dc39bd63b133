/*
 * Maps keys geocoded_waypoints, routes and status; Gson leaves any missing key null.
 */
package com.bralenor.dtm.api.model

import com.google.gson.annotations.SerializedName

data class GeoCodedWayPoints(
    @SerializedName("geocoded_waypoints") val geocodedWaypoints: List<GeoCodedWayPoint>?,
    @SerializedName("routes") val routes: List<Route>?,
    @SerializedName("status") val status: String?
)
