package com.bralenor.loyalty.presentation.viewModel.mappers.deals

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel

/**
 * These fixed handoff values go into every WorldCup model, whatever the deal's own data.
 */
private const val HANDOFF_PARTNER_ID: String = "merkle"
private const val HANDOFF_PROMOTION_ID: String = "digitalwallet"
private const val HANDOFF_EXPERIENCE_NAME: String = "World Cup"

internal class LoyaltyDealsUiModelPerkWorldCupMapper :
    Mapper<LoyaltyDeals, LoyaltyDealsPerkUiModel.WorldCup> {

    /**
     * No badge, days remaining icon or availability text is mapped here. A missing image URL
     * becomes an empty string, not null.
     */
    override fun map(from: LoyaltyDeals): LoyaltyDealsPerkUiModel.WorldCup = LoyaltyDealsPerkUiModel.WorldCup(
        code = from.code,
        title = from.name,
        hasSlots = from.hasSlots,
        imageTitle = from.name,
        description = from.description,
        locked = from.locked,
        imageUrl = from.imageBase.url ?: "",
        termsAndConditions = from.termsAndConditions,
        termsAndConditionsLink = from.termsAndConditionsLink,
        showAvailabilityText = from.showAvailabilityText,
        cartDealLimitReached = from.cartDealLimitReached.isTrue(),
        loyaltyType = from.type,
        lockedText = from.lockedText,
        buttonText = from.buttonLabel,
        ribbonText = from.ribbonText,
        footerText = from.footerText,
        isPerk = from.isPerk,
        handoffPartnerId = HANDOFF_PARTNER_ID,
        handoffPromotionId = HANDOFF_PROMOTION_ID,
        handoffExperienceName = HANDOFF_EXPERIENCE_NAME,
    )
}
