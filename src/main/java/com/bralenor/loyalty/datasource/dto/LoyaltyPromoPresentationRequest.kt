package com.bralenor.loyalty.datasource.dto

import com.google.gson.annotations.SerializedName

/**
 *@param customerAttributes LoyaltyCustomerAttributes
 */
data class LoyaltyPromoPresentationRequest(
        @SerializedName("customerAttributes") val customerAttributes: LoyaltyCustomerAttributes
)
