/*
 * Holds text strings parsed from JSON with Gson. The six status fields are read from upper-case
 * keys named in @SerializedName, and every other property is read from a key matching its own
 * name.
 */
package com.bralenor.android.sdk.core.models.features

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave a non-null
 * String holding null. emailCode is the only var, so it alone can be changed after parsing.
 */
data class AaaConfig(
    @SerializedName("ALREADY_CLAIMED")
    val alreadyClamied: String,
    @SerializedName("ALREADY_CLAIMED_MSG")
    val alreadyClaimedMsg: String,
    @SerializedName("OFFER_EXPIRED")
    val offerExipired: String,
    @SerializedName("OFFER_EXPIRED_MSG")
    val offerExipiredMsg: String,
    @SerializedName("ORDER_CANCELLED")
    val orderCancelled: String,
    @SerializedName("ORDER_CANCELLED_MSG")
    val orderCancelledMsg: String,
    val claimButton: String,
    val congratulations: String,
    var emailCode: String,
    val freePizza: String,
    val getCode: String,
    val herePromocode: String,
    val legal: String,
    val nextWeek: String,
    val orderPlaced: String,
    val promoCode: String,
    val thankYou: String,
    val title: String,
    val valid: String,
    val validEmail: String,
    val weEmailed: String,
    val minDelivery: String
)
