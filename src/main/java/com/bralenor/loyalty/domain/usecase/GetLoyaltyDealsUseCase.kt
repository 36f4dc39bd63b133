/*
 * Contract for fetching loyalty deals, where both the list and its entries may be null.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.LoyaltyDeals

interface GetLoyaltyDealsUseCase {
    suspend fun fetch(): DomainResult<List<LoyaltyDeals?>?>
}
