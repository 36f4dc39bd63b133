/*
 * Builds the Default UI variant, which LoyaltyDealsUiModelMapper falls back to for deals that
 * match none of its other branches. Most fields are copied directly, while two private helpers
 * derive the badge text and the days-remaining icon flag from the availability, lock and
 * days-remaining fields.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers.deals

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

public class LoyaltyDealsUiModelDefaultMapper : Mapper<LoyaltyDeals, LoyaltyDealsUiModel.Default> {

    /**
     * name fills both title and name, and a null imageBase url becomes an empty string.
     */
    override fun map(from: LoyaltyDeals): LoyaltyDealsUiModel.Default = LoyaltyDealsUiModel.Default(
        code = from.code,
        title = from.name,
        hasSlots = from.hasSlots,
        name = from.name,
        description = from.description,
        locked = from.locked,
        daysRemaining = from.showDaysRemainingIcon(),
        imageBadgeDescription = from.imageBadgeDescription(),
        image = from.imageBase.url ?: "",
        termsAndConditions = from.termsAndConditions,
        termsAndConditionsLink = from.termsAndConditionsLink,
        availabilityText = from.availabilityText,
        showAvailabilityText = from.showAvailabilityText,
        type = from.type,
        cartDealLimitReached = from.cartDealLimitReached.isTrue(),
        lockedText = from.lockedText,
        buttonLabel = from.buttonLabel,
        badgeText = from.ribbonText,
        footerText = from.footerText,
        isPerk = from.isPerk,
    )

    /**
     * First match wins: non-empty lockedText when showAvailabilityText or locked is set, then
     * non-blank availability, then non-empty daysRemainingText, else null. For example, a locked
     * deal with empty lockedText and availability "2 left" yields "2 left".
     */
    private fun LoyaltyDeals.imageBadgeDescription(): String? = when {
        showAvailabilityText && lockedText.isNotEmpty() -> lockedText
        locked && lockedText.isNotEmpty() -> lockedText
        availability.isNotBlank() -> availability
        showDaysRemainingText && daysRemainingText.isNotEmpty() -> daysRemainingText
        else -> null
    }

    /**
     * A non-blank availability turns the icon off even when showDaysRemainingText is true.
     */
    private fun LoyaltyDeals.showDaysRemainingIcon(): Boolean = showDaysRemainingText && availability.isBlank()
}
