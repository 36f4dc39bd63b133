/*
 * Contract for fetching the next loyalty step for a given coupon code, returned as a DomainResult.
 */
package com.bralenor.domcommons.domain.usecase.loyalty

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyNextStep
import com.bralenor.domcommons.domain.state.DomainResult

interface GetLoyaltyNextStepUseCase {
    suspend fun fetch(couponCode: String): DomainResult<LoyaltyNextStep>
}
