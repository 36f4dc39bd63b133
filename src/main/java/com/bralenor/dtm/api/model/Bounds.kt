/*
 * Holds a Gson-mapped box of two nullable LatLng corners, northeast and southwest.
 */
package com.bralenor.dtm.api.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Bounds(
    @SerializedName("northeast") val northEast: LatLng?,
    @SerializedName("southwest") val southWest: LatLng?
)
