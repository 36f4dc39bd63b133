/*
 * Converts one LoyaltyDeals domain model into the BandJumper UI variant by copying its fields one
 * to one. LoyaltyDealsUiModelMapper picks this mapper for deals that are neither perks nor
 * member-only and whose type is BAND_JUMPER.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers.deals

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

class LoyaltyDealsUiModelBandJumperMapper : Mapper<LoyaltyDeals, LoyaltyDealsUiModel.BandJumper> {

    /**
     * Unlike the sibling mappers, imageBase and titleImageBase are passed as whole objects rather
     * than reduced to a url string. The days-remaining text and flag also pass through unchanged,
     * with no check against availability.
     */
    override fun map(from: LoyaltyDeals) = LoyaltyDealsUiModel.BandJumper(
        code = from.code,
        name = from.name,
        hasSlots = from.hasSlots,
        imageBase = from.imageBase,
        description = from.description,
        locked = from.locked,
        daysRemainingText = from.daysRemainingText,
        showDaysRemainingText = from.showDaysRemainingText,
        termsAndConditions = from.termsAndConditions,
        termsAndConditionsLink = from.termsAndConditionsLink,
        cartDealLimitReached = from.cartDealLimitReached.isTrue(),
        footerText = from.footerText,
        ordersCompleted = from.ordersCompleted,
        ordersCriteria = from.ordersCriteria,
        ordersPending = from.ordersPending,
        challengeStatus = from.challengeStatus,
        titleImageBase = from.titleImageBase,
        showAvailabilityText = from.showAvailabilityText,
        buttonLabel = from.buttonLabel,
    )
}
