/*
 * Holds one loyalty deal or reward as plain data: its point cost, quantity and per-order limit,
 * display texts and flags, images, lock state and progress toward an order-count challenge.
 */
package com.bralenor.loyalty.domain.models

import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType

/**
 * The default id is the part of code before the first hyphen: for example, "ABC-123-X" gives
 * "ABC". A code with no hyphen gives the whole code as the id, and an empty code gives an empty
 * id.
 */
data class LoyaltyDeals(
    val code: String,
    val name: String,
    val points: Int,
    val quantity: Int,
    val limitPerOrder: Int,
    val hasSlots: Boolean,
    val tileType: String,
    val description: String,
    val isMemberOnlyOffer: Boolean,
    val showMemberOnlyOfferBanner: Boolean,
    val ribbonText: String,
    val daysRemainingText: String,
    val availability: String,
    val showDaysRemainingText: Boolean,
    val termsAndConditions: String,
    val termsAndConditionsLink: String,
    val disclaimer: String,
    val locked: Boolean,
    val lockedText: String,
    val status: String,
    val cartDealLimitReached: Boolean?,
    val type: LoyaltyType,
    val imageBase: ImageBase,
    val imageBase2: ImageBase,
    val availabilityText: String,
    val showAvailabilityText: Boolean,
    val footerText: String?,
    val startScreenFooterText: String?,
    val ordersCompleted: Int?,
    val ordersCriteria: Int?,
    val ordersPending: Int?,
    val challengeStatus: ChallengeStatus?,
    val titleImageBase: ImageBase,
    val buttonLabel: String?,
    val isPerk: Boolean = false,
    val id: String = code.split("-").firstOrNull().orEmpty()
)
