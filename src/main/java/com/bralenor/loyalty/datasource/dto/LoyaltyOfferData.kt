/*
 * Holds one offer's details as Gson reads them; each field defaults to null, and the image
 * property reads the imageAndroid key.
 */
package com.bralenor.loyalty.datasource.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyOfferData(
        @SerializedName("couponCode") val couponCode: String? = null,
        @SerializedName("points") val points: Int? = null,
        @SerializedName("quantity") val quantity: Int? = null,
        @SerializedName("limitPerOrder") val limitPerOrder: Int? = null,
        @SerializedName("imageAndroid") val image: String? = null
)
