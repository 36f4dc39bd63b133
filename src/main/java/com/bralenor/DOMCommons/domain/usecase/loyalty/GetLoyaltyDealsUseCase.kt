/*
 * Contract for a suspending fetch of the loyalty deals list, wrapped in a DomainResult.
 */
package com.bralenor.domcommons.domain.usecase.loyalty

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyDeals
import com.bralenor.domcommons.domain.state.DomainResult

interface GetLoyaltyDealsUseCase {
    suspend fun fetch(): DomainResult<List<LoyaltyDeals>>
}
