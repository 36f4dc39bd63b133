/*
 * Maps a claim mutation result to a domain claim record with dates, promo code and email, leaving
 * CMS content null.
 */
package com.bralenor.domtracker.domain.mappers.bounceBackOffer

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ClaimBounceBackOfferMutation
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim

/**
 * Mapper to convert [ClaimBounceBackOfferMutation.Data] to [BounceBackOfferClaim]
 */
class ClaimBounceBackOfferMapper : Mapper<ClaimBounceBackOfferMutation.Data?, BounceBackOfferClaim?> {

    override fun map(from: ClaimBounceBackOfferMutation.Data?): BounceBackOfferClaim? {
        // A null result gives null, but a missing claim object still yields a non-null record
        // whose four data fields are all null.
        return from?.let { result ->
            BounceBackOfferClaim(
                startDate = result.claimBounceBackOffer?.startDate,
                endDate = result.claimBounceBackOffer?.endDate,
                promoCode = result.claimBounceBackOffer?.promoCode,
                email = result.claimBounceBackOffer?.email,
                cmsContent = null,
            )
        }
    }
}
