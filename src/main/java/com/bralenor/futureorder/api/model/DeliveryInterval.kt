/*
 * Gson model of delivery availability for one interval, mapping the Delivery and Hotspot keys.
 */
package com.bralenor.futureorder.api.model

import com.google.gson.annotations.SerializedName

data class DeliveryInterval(
    @SerializedName("Delivery")
    val deliveryAvailable: IsAvailable,

    @SerializedName("Hotspot")
    val hotspotAvailable: IsAvailable
)
