package com.bralenor.dtm.api.model

import com.google.gson.annotations.SerializedName

/**
 * Duration arrives as a string, not a number, so it must be parsed before arithmetic.
 */
data class Route(
    @SerializedName("distanceMeters")
    val distanceMeters: Int?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("polyline")
    val polyLine: Polyline?
)
