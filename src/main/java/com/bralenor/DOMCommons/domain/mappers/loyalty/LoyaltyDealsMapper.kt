/*
 * Converts a loyalty-deals query response into a list of LoyaltyDeals models. Each absent scalar
 * becomes an empty string, zero or false, so most model fields get non-null defaults. An empty
 * list from the server and a missing list both yield null. Null entries inside the list are
 * dropped before mapping.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyDeals
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.domnetworksdk.graphql.model.LoyaltyDealsQuery

class LoyaltyDealsMapper : Mapper<LoyaltyDealsQuery.Data, List<LoyaltyDeals>?> {
    override fun map(from: LoyaltyDealsQuery.Data): List<LoyaltyDeals>? {
        // Only an empty, non-null list returns here. A null list fails the == true check and falls
        // through to the safe calls below, which also produce null. A list holding only null
        // entries still ends up as an empty list after filtering.
        if (from.loyaltyDeals?.isEmpty() == true) {
            return null
        }

        // deal.type is matched against LoyaltyType constant names ignoring case, and a null or
        // unmatched type falls back to UNKNOWN. Each of the three ImageBase values is always
        // built, with an empty url and zero focal points when that image is absent. altText stays
        // nullable, and showAvailabilityText is passed through with no default.
        return from.loyaltyDeals?.filterNotNull()?.map { deal ->
            LoyaltyDeals(
                code = deal.code ?: "",
                name = deal.name ?: "",
                points = deal.points ?: 0,
                quantity = deal.quantity ?: 0,
                limitPerOrder = deal.limitPerOrder ?: 0,
                hasSlots = deal.hasSlots ?: false,
                tileType = deal.tileType ?: "",
                description = deal.description ?: "",
                isRedeemDeal = false, // LoyaltyDealsQuery does not select isRedeemDeal
                isMemberOnlyOffer = deal.isMemberOnlyOffer ?: false,
                showMemberOnlyOfferBanner = deal.showMemberOnlyOfferBanner ?: false,
                ribbonText = deal.ribbonText ?: "",
                daysRemainingText = deal.daysRemainingText ?: "",
                showDaysRemainingText = deal.showDaysRemainingText ?: false,
                termsAndConditions = deal.termsAndConditions ?: "",
                termsAndConditionsLink = deal.termsAndConditionsLink ?: "",
                disclaimer = deal.disclaimer ?: "",
                locked = deal.locked ?: false,
                lockedText = deal.lockedText ?: "",
                status = deal.status ?: "",
                type = LoyaltyType.values().find { it.name.equals(deal.type, ignoreCase = true) }
                    ?: LoyaltyType.UNKNOWN,
                imageBase = ImageBase(
                    url = deal.imageBase?.url ?: "",
                    focalPointX = deal.imageBase?.focalPointX ?: 0,
                    focalPointY = deal.imageBase?.focalPointY ?: 0,
                    altText = deal.imageBase?.altText
                ),
                availabilityText = deal.availabilityText ?: "",
                showAvailabilityText = deal.showAvailabilityText,
                imageBase2 = ImageBase(
                    url = deal.imageBase2?.url ?: "",
                    focalPointX = deal.imageBase2?.focalPointX ?: 0,
                    focalPointY = deal.imageBase2?.focalPointY ?: 0,
                    altText = deal.imageBase2?.altText
                ),
                titleImageBase = ImageBase(
                    url = deal.titleImageBase?.url ?: "",
                    focalPointX = deal.titleImageBase?.focalPointX ?: 0,
                    focalPointY = deal.titleImageBase?.focalPointY ?: 0,
                    altText = deal.titleImageBase?.altText
                )
            )
        }
    }
}
