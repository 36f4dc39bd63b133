/*
 * Models deal cards for the presentation layer as one interface with four data class variants that
 * share code, name, lock state, terms and cart-limit flags. Each variant adds the fields its own
 * card layout needs. Two extension functions at the end narrow a model to BandJumper or read the
 * availability flag without matching on variants.
 */
package com.bralenor.loyalty.presentation.viewModel.models.deals

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.loyalty.domain.models.ChallengeStatus
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType

/**
 * Members declared here can be read from any variant without a type check, while variant-specific
 * fields need a cast or a when on the concrete class.
 */
@ExcludeFromJacocoGeneratedReport
interface LoyaltyDealsUiModel {
    val code: String

    val name: String

    val hasSlots: Boolean

    val termsAndConditions: String

    val termsAndConditionsLink: String

    val showAvailabilityText: Boolean

    val cartDealLimitReached: Boolean

    val locked: Boolean

    val isPerk: Boolean

    /**
     * Default differs from MemberExclusive by also carrying badge text, a button label and an
     * optional footer, and it names its remaining-days flag daysRemaining, not
     * showDaysRemainingText.
     */
    data class Default(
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
    ) : LoyaltyDealsUiModel

    data class MemberExclusive(
        override val code: String,
        override val name: String,
        override val hasSlots: Boolean,
        val title: String,
        val description: String,
        override val locked: Boolean,
        val showDaysRemainingText: Boolean,
        val imageBadgeDescription: String?,
        val image: String = "",
        override val termsAndConditions: String,
        override val termsAndConditionsLink: String,
        val availabilityText: String,
        override val showAvailabilityText: Boolean,
        override val cartDealLimitReached: Boolean,
        val type: LoyaltyType,
        val lockedText: String,
        override val isPerk: Boolean = false
    ) : LoyaltyDealsUiModel

    /**
     * Drops has no lockedText and instead requires titleImgURL and boxLidGif, which have no
     * defaults.
     */
    data class Drops(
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
        val titleImgURL: String,
        val boxLidGif: String,
        override val isPerk: Boolean = false
    ) : LoyaltyDealsUiModel

    /**
     * BandJumper is the only variant with a mutable field, challengeStatus, so a held instance can
     * change status without copy(). Its three order counts are nullable, so progress math must
     * handle missing values.
     */
    data class BandJumper(
        override val code: String,
        override val name: String,
        override val hasSlots: Boolean,
        val imageBase: ImageBase?,
        val description: String?,
        override val locked: Boolean,
        val daysRemainingText: String?,
        val showDaysRemainingText: Boolean,
        override val termsAndConditions: String,
        override val termsAndConditionsLink: String,
        override val cartDealLimitReached: Boolean,
        val footerText: String?,
        val ordersCompleted: Int?,
        val ordersCriteria: Int?,
        val ordersPending: Int?,
        var challengeStatus: ChallengeStatus?,
        val titleImageBase: ImageBase?,
        override val showAvailabilityText: Boolean,
        val buttonLabel: String?,
        override val isPerk: Boolean = false
    ) : LoyaltyDealsUiModel
}

/**
 * Returns null for every other variant, so callers can chain ?. instead of casting.
 */
fun LoyaltyDealsUiModel.asBandJumper(): LoyaltyDealsUiModel.BandJumper? = this as? LoyaltyDealsUiModel.BandJumper

/**
 * Drops and BandJumper yield null even though both hold a showAvailabilityText property, so null
 * means some other variant, not a false flag.
 */
fun LoyaltyDealsUiModel.showAvailabilityText(): Boolean? = when (this) {
    is LoyaltyDealsUiModel.MemberExclusive -> showAvailabilityText
    is LoyaltyDealsUiModel.Default -> showAvailabilityText
    else -> null
}
