/*
 * Maps one step from snake_case JSON keys: distance and duration as EtaInfo, start and end LatLng,
 * a PolyLinePoint and travel mode.
 */
package com.bralenor.dtm.api.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("distance") val distance: EtaInfo?,
    @SerializedName("duration") val duration: EtaInfo?,
    @SerializedName("end_location") val endLocation: LatLng?,
    @SerializedName("polyline") val polyline: PolyLinePoint?,
    @SerializedName("start_location") val startLocation: LatLng?,
    @SerializedName("travel_mode") val travelMode: String?
)
