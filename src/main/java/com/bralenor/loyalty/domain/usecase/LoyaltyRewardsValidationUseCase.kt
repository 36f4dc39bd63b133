/*
 * Declares a suspend check of a deal code for loyalty rewards, returning the validation response
 * as a DomainResult.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardsValidationResponse
import com.bralenor.domcommons.domain.state.DomainResult

interface LoyaltyRewardsValidationUseCase {
    suspend fun execute(dealCode: String): DomainResult<LoyaltyRewardsValidationResponse>
}
