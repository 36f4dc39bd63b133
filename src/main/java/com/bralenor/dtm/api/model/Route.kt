package com.bralenor.dtm.api.model

import com.google.gson.annotations.SerializedName

/**
 * Duration arrives as a string, not a number, so it must be parsed before arithmetic. A route of the
 * directions answer (GeoCodedWayPoints) carries its overview polyline and legs instead.
 */
data class Route(
    @SerializedName("distanceMeters")
    val distanceMeters: Int?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("polyline")
    val polyLine: Polyline?,
    @SerializedName("overview_polyline")
    val overViewPolyLine: PolyLinePoint? = null,
    @SerializedName("legs")
    val legs: List<Leg>? = null
)
