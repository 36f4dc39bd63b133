/*
 * Declares a suspend call that loads loyalty rewards as a DomainResult.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.LoyaltyRewards

interface GetLoyaltyRewardsUseCase {
    suspend fun execute(): DomainResult<LoyaltyRewards>
}
