/*
 * Contract for fetching the loyalty next step, given an optional coupon code.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.LoyaltyNextStep

interface GetLoyaltyNextStepUseCase {
    suspend fun fetch(couponCode: String?): DomainResult<LoyaltyNextStep>
}
