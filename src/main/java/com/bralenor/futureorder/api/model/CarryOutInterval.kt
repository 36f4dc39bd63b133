/*
 * Gson model of carryout availability for one interval, mapping the JSON keys Carryout, Carside
 * and Pick-Up to flags.
 */
package com.bralenor.futureorder.api.model

import com.google.gson.annotations.SerializedName

data class CarryOutInterval(
    @SerializedName("Carryout")
    val carryoutAvailable: IsAvailable,

    @SerializedName("Carside")
    val carsideAvailable: IsAvailable,

    @SerializedName("Pick-Up")
    val pickupWindowAvailable: IsAvailable
)
