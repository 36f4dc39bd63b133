/*
 * Holds the per-order coupon cap, read from JSON as a String.
 */
package com.bralenor.loyalty.datasource.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyPromoPresentationMetaData(
    @SerializedName("maxCouponsPerOrder") val maxCouponsPerOrder: String
)
