/*
 * Maps a perk deal to a LoyaltyDealsPerkUiModel, which must be a LoyaltyDealsUiModel subtype
 * because LoyaltyDealsUiModelMapper returns it as one. WORLD_CUP deals go to the injected WorldCup
 * mapper. Every other type becomes a generic Perk built here, using the same badge and
 * days-remaining rules as the Default mapper.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers.deals

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel

class LoyaltyDealsUiModelPerkMapper(
    private val worldCupMapper: LoyaltyDealsUiModelPerkWorldCupMapper,
) : Mapper<LoyaltyDeals, LoyaltyDealsPerkUiModel> {

    /**
     * The caller routes deals here on isPerk, so through LoyaltyDealsUiModelMapper a non-perk
     * WORLD_CUP deal never reaches the WorldCup mapper.
     */
    override fun map(from: LoyaltyDeals): LoyaltyDealsPerkUiModel = when (from.type) {
        LoyaltyType.WORLD_CUP -> worldCupMapper.map(from)
        else -> mapPerk(from)
    }

    /**
     * name fills both title and name, a null image url becomes an empty string, and ribbonText is
     * shown as badgeText.
     */
    private fun mapPerk(from: LoyaltyDeals): LoyaltyDealsPerkUiModel.Perk = LoyaltyDealsPerkUiModel.Perk(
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
     * Priority order: non-empty lockedText when availability text is shown or the deal is locked,
     * then non-blank availability, then non-empty daysRemainingText, else null.
     */
    private fun LoyaltyDeals.imageBadgeDescription(): String? = when {
        showAvailabilityText && lockedText.isNotEmpty() -> lockedText
        locked && lockedText.isNotEmpty() -> lockedText
        availability.isNotBlank() -> availability
        showDaysRemainingText && daysRemainingText.isNotEmpty() -> daysRemainingText
        else -> null
    }

    /**
     * Example: showDaysRemainingText true with availability "  " gives true, but with availability
     * "Today" it gives false.
     */
    private fun LoyaltyDeals.showDaysRemainingIcon(): Boolean = showDaysRemainingText && availability.isBlank()
}
