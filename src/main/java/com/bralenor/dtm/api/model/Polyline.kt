/*
 * Holds the route's encoded polyline string, null when the response omits it.
 */
package com.bralenor.dtm.api.model

import com.google.gson.annotations.SerializedName

data class Polyline(
    @SerializedName("encodedPolyline")
    val encodedPolyline: String?
)
