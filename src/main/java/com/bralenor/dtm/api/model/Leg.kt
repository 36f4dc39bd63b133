package com.bralenor.dtm.api.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * One leg of a directions route: its distance and duration texts, its ends and its steps.
 */
data class Leg(
    @SerializedName("distance") val distance: EtaInfo?,
    @SerializedName("duration") val duration: EtaInfo?,
    @SerializedName("end_location") val endLocation: LatLng?,
    @SerializedName("start_location") val startLocation: LatLng?,
    @SerializedName("steps") val steps: List<Step>?
)
