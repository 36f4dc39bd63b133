/*
 * Turns the loyalty deals query result into a list of LoyaltyDeals domain objects. Each non-null
 * deal is flattened field by field: nullable strings become empty, nullable numbers and flags go
 * through orZero and isTrue, and a few fields pass through still nullable. Enum-like strings are
 * matched against local enums, and three image blocks are always built even if the source image is
 * absent.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.LoyaltyDealsQuery
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.ChallengeStatus
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType

class LoyaltyDealsMapper : Mapper<LoyaltyDealsQuery.Data, List<LoyaltyDeals>?> {
    /**
     * A null or empty source list gives null rather than an empty list, so callers must treat null
     * as "no deals".
     */
    override fun map(from: LoyaltyDealsQuery.Data): List<LoyaltyDeals>? =
        if (from.loyaltyDeals.isNullOrEmpty()) {
            null
        } else
            from.loyaltyDeals?.filterNotNull()?.map {
                // type matches LoyaltyType names ignoring case and falls back to UNKNOWN, whereas
                // challengeStatus needs an exact, case-sensitive match on rawValue and becomes
                // null when none matches. Each missing image still yields an ImageBase with an
                // empty URL, focal points through orZero and a null alt text.
                // cartDealLimitReached, showAvailabilityText, the footer texts, the order counters
                // and the button label are kept exactly as received, and button is renamed to
                // buttonLabel.
                it.let { deal ->
                    LoyaltyDeals(
                        code = deal.code ?: "",
                        name = deal.name ?: "",
                        points = deal.points.orZero(),
                        quantity = deal.quantity.orZero(),
                        limitPerOrder = deal.limitPerOrder.orZero(),
                        hasSlots = deal.hasSlots.isTrue(),
                        tileType = deal.tileType ?: "",
                        description = deal.description ?: "",
                        isMemberOnlyOffer = deal.isMemberOnlyOffer.isTrue(),
                        showMemberOnlyOfferBanner = deal.showMemberOnlyOfferBanner.isTrue(),
                        ribbonText = deal.ribbonText ?: "",
                        daysRemainingText = deal.daysRemainingText ?: "",
                        availability = deal.availability ?: "",
                        showDaysRemainingText = deal.showDaysRemainingText.isTrue(),
                        termsAndConditions = deal.termsAndConditions ?: "",
                        termsAndConditionsLink = deal.termsAndConditionsLink ?: "",
                        disclaimer = deal.disclaimer ?: "",
                        locked = deal.locked.isTrue(),
                        lockedText = deal.lockedText ?: "",
                        status = deal.status ?: "",
                        cartDealLimitReached = deal.cartDealLimitReached,
                        type = LoyaltyType.values().find { value ->
                            value.name.equals(deal.type, ignoreCase = true)
                        } ?: LoyaltyType.UNKNOWN,
                        imageBase = ImageBase(
                            url = deal.imageBase?.url.orEmpty(),
                            focalPointX = deal.imageBase?.focalPointX.orZero(),
                            focalPointY = deal.imageBase?.focalPointY.orZero(),
                            altText = deal.imageBase?.altText
                        ),
                        imageBase2 = ImageBase(
                            url = deal.imageBase2?.url.orEmpty(),
                            focalPointX = deal.imageBase2?.focalPointX.orZero(),
                            focalPointY = deal.imageBase2?.focalPointY.orZero(),
                            altText = deal.imageBase2?.altText
                        ),
                        availabilityText = deal.availabilityText ?: "",
                        showAvailabilityText = deal.showAvailabilityText,
                        footerText = deal.footerText,
                        startScreenFooterText = deal.startScreenFooterText,
                        ordersCompleted = deal.ordersCompleted,
                        ordersCriteria = deal.ordersCriteria,
                        ordersPending = deal.ordersPending,
                        challengeStatus = deal.challengeStatus?.run { ChallengeStatus.values().find { status -> status.name == rawValue } },
                        titleImageBase = ImageBase(
                            url = deal.titleImageBase?.url.orEmpty(),
                            focalPointX = deal.titleImageBase?.focalPointX.orZero(),
                            focalPointY = deal.titleImageBase?.focalPointY.orZero(),
                            altText = deal.titleImageBase?.altText
                        ),
                        buttonLabel = deal.button,
                        isPerk = deal.isPerk.isTrue()
                    )
                }
            }
}
