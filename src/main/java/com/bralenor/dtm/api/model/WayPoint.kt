/*
 * Nests a Location under location, so a point serializes as location.latLng.
 */
package com.bralenor.dtm.api.model

import com.google.gson.annotations.SerializedName

data class WayPoint(
    @SerializedName("location")
    val location: Location
)
