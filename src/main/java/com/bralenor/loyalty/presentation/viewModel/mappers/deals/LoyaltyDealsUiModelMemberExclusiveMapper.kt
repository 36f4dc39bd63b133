/*
 * Builds the MemberExclusive UI variant, which LoyaltyDealsUiModelMapper chooses for member-only
 * deals that are not perks. It copies most fields, leaves out button, ribbon and footer text, and
 * derives its badge text with looser rules than the other mappers.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers.deals

import com.bralenor.domcommons.common.Mapper
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

public class LoyaltyDealsUiModelMemberExclusiveMapper :
    Mapper<LoyaltyDeals, LoyaltyDealsUiModel.MemberExclusive> {

    /**
     * showDaysRemainingText is gated the same way the other mappers gate their days-remaining
     * icon, so a non-blank availability turns it off. name fills title as well.
     */
    override fun map(from: LoyaltyDeals): LoyaltyDealsUiModel.MemberExclusive = LoyaltyDealsUiModel.MemberExclusive(
        code = from.code,
        title = from.name,
        hasSlots = from.hasSlots,
        name = from.name,
        description = from.description,
        locked = from.locked,
        showDaysRemainingText = from.showDaysRemainingText && from.availability.isBlank(),
        imageBadgeDescription = from.imageBadgeDescription(),
        image = from.imageBase.url ?: "",
        termsAndConditions = from.termsAndConditions,
        termsAndConditionsLink = from.termsAndConditionsLink,
        availabilityText = from.availabilityText,
        showAvailabilityText = from.showAvailabilityText,
        type = from.type,
        cartDealLimitReached = from.cartDealLimitReached.isTrue(),
        lockedText = from.lockedText,
    )

    /**
     * Unlike the sibling mappers, this check has no emptiness guard. If showAvailabilityText or
     * locked is true, lockedText is returned even when it is empty, and daysRemainingText is
     * treated the same way.
     */
    private fun LoyaltyDeals.imageBadgeDescription(): String? = when {
        showAvailabilityText || locked -> lockedText
        availability.isNotBlank() -> availability
        showDaysRemainingText -> daysRemainingText
        else -> null
    }
}
