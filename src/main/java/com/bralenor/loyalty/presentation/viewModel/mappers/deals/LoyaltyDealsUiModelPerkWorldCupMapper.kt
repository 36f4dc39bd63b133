/*
 * Builds the WorldCup perk variant for LoyaltyDealsUiModelPerkMapper by copying the deal's display
 * fields and attaching three fixed handoff identifiers. Unlike the other variants, it derives no
 * badge, days-remaining or availability text.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers.deals

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel

/**
 * These handoff values are the same for every deal and are not read from LoyaltyDeals, so changing
 * them affects every WorldCup card.
 */
private const val HANDOFF_PARTNER_ID: String = "merkle"
private const val HANDOFF_PROMOTION_ID: String = "digitalwallet"
private const val HANDOFF_EXPERIENCE_NAME: String = "World Cup"

class LoyaltyDealsUiModelPerkWorldCupMapper :
    Mapper<LoyaltyDeals, LoyaltyDealsPerkUiModel.WorldCup> {

    /**
     * name fills both title and name, and a null image url becomes an empty string.
     */
    override fun map(from: LoyaltyDeals): LoyaltyDealsPerkUiModel.WorldCup = LoyaltyDealsPerkUiModel.WorldCup(
        code = from.code,
        title = from.name,
        hasSlots = from.hasSlots,
        name = from.name,
        description = from.description,
        locked = from.locked,
        image = from.imageBase.url ?: "",
        termsAndConditions = from.termsAndConditions,
        termsAndConditionsLink = from.termsAndConditionsLink,
        showAvailabilityText = from.showAvailabilityText,
        cartDealLimitReached = from.cartDealLimitReached.isTrue(),
        type = from.type,
        lockedText = from.lockedText,
        buttonLabel = from.buttonLabel,
        badgeText = from.ribbonText,
        footerText = from.footerText,
        isPerk = from.isPerk,
        partnerId = HANDOFF_PARTNER_ID,
        promotionId = HANDOFF_PROMOTION_ID,
        experienceName = HANDOFF_EXPERIENCE_NAME,
    )
}
