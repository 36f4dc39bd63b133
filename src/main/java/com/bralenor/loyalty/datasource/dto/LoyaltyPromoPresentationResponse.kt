/*
 * Carries a promo presentation reply as Gson maps it: customer contact details, order id, the
 * basis for the chosen offers, the offers list and coupon cap metadata; customerId reads the
 * ecommCustomerId key.
 */
package com.bralenor.loyalty.datasource.dto

import com.google.gson.annotations.SerializedName

data class LoyaltyPromoPresentationResponse(
        @SerializedName("ecommCustomerId") val customerId: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("offersPresentedBasedOn") val offersPresentedBasedOn: String? = null,
        @SerializedName("offersToDisplay") val offersToDisplay: List<LoyaltyOffersToDisplay>? = null,
        @SerializedName("orderId") val orderId: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("metaData") val metaData: LoyaltyPromoPresentationMetaData? = null
)
