/*
 * Declares a suspending claim of a bounce-back offer by its id for an email and store order guid,
 * returning the claim in a DomainResult.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim

interface ClaimBounceBackOfferUseCase {
    suspend fun claimBounceBackOffer(
        bounceBackOfferId: String,
        email: String,
        storeOrderGuid: String
    ): DomainResult<BounceBackOfferClaim>
}
