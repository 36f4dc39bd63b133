/*
 * Builds the Drops UI variant, which LoyaltyDealsUiModelMapper chooses for deals of type DROPS
 * that are neither perks nor member-only. Besides the shared fields, it turns a title image and a
 * second image into url strings. It derives badge text and a days-remaining flag with the same
 * rules as the Default mapper.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers.deals

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

public class LoyaltyDropsUiModelMapper :
    Mapper<LoyaltyDeals, LoyaltyDealsUiModel.Drops> {

    /**
     * titleImgURL and boxLidGif take the urls of titleImageBase and imageBase2, each falling back
     * to an empty string when null. lockedText affects only the badge and is not passed on.
     */
    override fun map(from: LoyaltyDeals): LoyaltyDealsUiModel.Drops = LoyaltyDealsUiModel.Drops(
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
        titleImgURL = from.titleImageBase.url ?: "",
        boxLidGif = from.imageBase2.url ?: "",
    )

    /**
     * Same priority as the Default and Perk mappers: non-empty lockedText, then non-blank
     * availability, then non-empty daysRemainingText, else null.
     */
    private fun LoyaltyDeals.imageBadgeDescription(): String? = when {
        showAvailabilityText && lockedText.isNotEmpty() -> lockedText
        locked && lockedText.isNotEmpty() -> lockedText
        availability.isNotBlank() -> availability
        showDaysRemainingText && daysRemainingText.isNotEmpty() -> daysRemainingText
        else -> null
    }

    /**
     * True only when showDaysRemainingText is set and availability is blank.
     */
    private fun LoyaltyDeals.showDaysRemainingIcon(): Boolean = showDaysRemainingText && availability.isBlank()
}
