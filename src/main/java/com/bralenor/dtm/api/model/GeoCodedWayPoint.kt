/*
 * Maps one geocoded waypoint entry: geocoder status, place id and type list, all nullable.
 */
package com.bralenor.dtm.api.model

import com.google.gson.annotations.SerializedName

data class GeoCodedWayPoint(
    @SerializedName("geocoder_status") val getCoderStatus: String?,
    @SerializedName("place_id") val placeId: String?,
    @SerializedName("types") val types: List<String>?
)
