/*
 * Wraps a LatLng under the JSON key latLng, as a waypoint's location.
 */
package com.bralenor.dtm.api.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("latLng")
    val latLng: LatLng
)
