/*
 * Holds a fixed set of non-null strings as one value object, with equality, hashing, copy and
 * toString generated over every property.
 */
package com.bralenor.android.sdk.core.models.features

/**
 * Properties declared var can be reassigned after construction, and since they take part in equals
 * and hashCode, changing one changes the instance's hash while it sits in a hash-based collection.
 */
data class CobbConfig(
    val alreadyClaimed: String,
    val alreadyClaimedMsg: String,
    var offerExpired: String,
    val offerExpiredMsg: String,
    val orderCancelled: String,
    val orderCancelledMsg: String,
    val claimButton: String,
    val congratulations: String,
    var emailCode: String,
    var pizzaOffer: String,
    val getCode: String,
    val herePromocode: String,
    var legal: String,
    var nextWeek: String,
    val orderPlaced: String,
    val promoCode: String,
    var thankYou: String,
    var title: String,
    val valid: String,
    val validEmail: String,
    var weEmailed: String
)
