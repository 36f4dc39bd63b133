/*
 * Holds one loyalty deal's display and redemption data as an immutable value, combining text,
 * flags, counts, a LoyaltyType and three ImageBase references.
 */
package com.bralenor.domcommons.domain.models.loyalty

import com.bralenor.domcommons.domain.models.ImageBase

/**
 * No property is nullable and none has a default, so callers must pass all twenty-six values;
 * generated equality and copy cover all of them.
 */
data class LoyaltyDeals (
    val code: String,
    val name: String,
    val points: Int,
    val quantity: Int,
    val limitPerOrder: Int,
    val hasSlots: Boolean,
    val tileType: String,
    val description: String,
    val isRedeemDeal: Boolean,
    val isMemberOnlyOffer: Boolean,
    val showMemberOnlyOfferBanner: Boolean,
    val ribbonText: String,
    val daysRemainingText: String,
    val showDaysRemainingText: Boolean,
    val termsAndConditions: String,
    val termsAndConditionsLink: String,
    val disclaimer: String,
    val locked: Boolean,
    val lockedText: String,
    val status: String,
    val type: LoyaltyType,
    val imageBase: ImageBase,
    val showAvailabilityText: Boolean,
    val availabilityText: String,
    val imageBase2: ImageBase,
    val titleImageBase: ImageBase
)
