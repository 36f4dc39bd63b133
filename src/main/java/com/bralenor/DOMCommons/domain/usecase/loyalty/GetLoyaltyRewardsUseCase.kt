/*
 * Contract for loading loyalty rewards as a DomainResult; unlike the other loyalty use cases, its
 * method is named execute.
 */
package com.bralenor.domcommons.domain.usecase.loyalty

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewards
import com.bralenor.domcommons.domain.state.DomainResult

interface GetLoyaltyRewardsUseCase {
    suspend fun execute(): DomainResult<LoyaltyRewards>
}
