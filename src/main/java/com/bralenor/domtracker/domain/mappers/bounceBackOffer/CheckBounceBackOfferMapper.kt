/*
 * Reduces an eligibility check result to a domain eligibility record that carries only the offer
 * type and email.
 */
package com.bralenor.domtracker.domain.mappers.bounceBackOffer

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.CheckBounceBackOfferEligibilityQuery
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.BounceBackOfferType

/**
 * Mapper to convert [CheckBounceBackOfferEligibilityQuery.Data] to [BounceBackOfferEligibility]
 */
class CheckBounceBackOfferMapper : Mapper<CheckBounceBackOfferEligibilityQuery.Data?, BounceBackOfferEligibility?> {

    override fun map(from: CheckBounceBackOfferEligibilityQuery.Data?): BounceBackOfferEligibility? {
        // A null result maps to null. A result whose eligibility object is missing still gives a
        // record with all fields null.
        val result = from ?: return null

        // The raw server id is not stored here. The id field stays null and only the resolved type
        // goes into bounceBackOfferId.
        return BounceBackOfferEligibility(
            bounceBackOfferId = result.checkBounceBackOfferEligibility?.bounceBackOfferId?.let {
                // The type is resolved only when the server sends an offer id; otherwise
                // bounceBackOfferId stays null.
                BounceBackOfferType.fromId(
                    it
                )
            },
            id = null,
            email = result.checkBounceBackOfferEligibility?.email,
            title = null,
            description = null,
            termsAndConditions = null,
            cmsContent = null,
        )
    }
}
