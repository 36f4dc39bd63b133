/*
 * Groups two immutable data classes under an interface that extends LoyaltyDealsUiModel, so either
 * can be held wherever the parent deal model is expected. Both override the parent's code, name,
 * slot, lock, terms and availability properties, and callers tell them apart with a type check.
 */
package com.bralenor.loyalty.presentation.viewModel.models.deals

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType

interface LoyaltyDealsPerkUiModel : LoyaltyDealsUiModel {
    /**
     * Perk adds availabilityText, a daysRemaining flag and an imageBadgeDescription; image
     * defaults to an empty string, footerText to null and isPerk to false unless passed.
     */
    data class Perk(
        override val code: String,
        override val name: String,
        override val hasSlots: Boolean,
        val title: String,
        val description: String,
        override val locked: Boolean,
        val daysRemaining: Boolean,
        val imageBadgeDescription: String?,
        val image: String = "",
        override val termsAndConditions: String,
        override val termsAndConditionsLink: String,
        val availabilityText: String,
        override val showAvailabilityText: Boolean,
        override val cartDealLimitReached: Boolean,
        val type: LoyaltyType,
        val lockedText: String,
        val badgeText: String?,
        val buttonLabel: String?,
        val footerText: String? = null,
        override val isPerk: Boolean = false,
    ) : LoyaltyDealsPerkUiModel

    /**
     * WorldCup has no availabilityText, daysRemaining or imageBadgeDescription, but requires
     * partnerId and promotionId and takes a nullable experienceName; its defaults match Perk's.
     */
    data class WorldCup(
        override val code: String,
        override val name: String,
        override val hasSlots: Boolean,
        val title: String,
        val description: String,
        override val locked: Boolean,
        val image: String = "",
        override val termsAndConditions: String,
        override val termsAndConditionsLink: String,
        override val showAvailabilityText: Boolean,
        override val cartDealLimitReached: Boolean,
        val type: LoyaltyType,
        val lockedText: String,
        val badgeText: String?,
        val buttonLabel: String?,
        val footerText: String? = null,
        override val isPerk: Boolean = false,
        val partnerId: String,
        val promotionId: String,
        val experienceName: String?,
    ) : LoyaltyDealsPerkUiModel
}
