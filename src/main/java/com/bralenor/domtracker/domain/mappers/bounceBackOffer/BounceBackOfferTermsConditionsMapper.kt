/*
 * Wraps the terms and conditions text of a bounce back offer query into its domain model.
 */
package com.bralenor.domtracker.domain.mappers.bounceBackOffer

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.BounceBackOfferTermsAndConditionsQuery
import com.bralenor.domtracker.domain.model.BounceBackOfferTermsAndConditions

/**
 * Mapper to convert [BounceBackOfferTermsAndConditionsQuery.Data] to [BounceBackOfferTermsAndConditions]
 */
class BounceBackOfferTermsConditionsMapper : Mapper<BounceBackOfferTermsAndConditionsQuery.Data?, BounceBackOfferTermsAndConditions> {
    
    override fun map(from: BounceBackOfferTermsAndConditionsQuery.Data?): BounceBackOfferTermsAndConditions {
        // Always returns a model, never null. A null result or missing terms leave
        // termsAndConditions null.
        return BounceBackOfferTermsAndConditions(
            termsAndConditions = from?.bounceBackOfferTermsAndConditions?.termsAndConditions
        )
    }
}
