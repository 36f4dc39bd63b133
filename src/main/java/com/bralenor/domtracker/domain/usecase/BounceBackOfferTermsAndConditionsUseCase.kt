/*
 * Declares a suspending lookup of one bounce-back offer's terms and conditions by offer id,
 * returned inside a DomainResult.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.BounceBackOfferTermsAndConditions

interface BounceBackOfferTermsAndConditionsUseCase {
    suspend fun getBounceBackOfferTermsAndConditions(bounceBackOfferId: String): DomainResult<BounceBackOfferTermsAndConditions>
}
