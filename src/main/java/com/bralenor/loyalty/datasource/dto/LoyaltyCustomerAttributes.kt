/*
 * Maps a loyalty customer to JSON via Gson, where customerId is read and written as the
 * "ecommCustomerId" key.
 */
package com.bralenor.loyalty.datasource.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyCustomerAttributes(
    @SerializedName(value = "ecommCustomerId") val customerId: String,
    @SerializedName(value = "email") val email: String,
    @SerializedName(value = "phone") val phone: String,
    @SerializedName(value = "loyaltyPoints") val loyaltyPoints: Int
)
