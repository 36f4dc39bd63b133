/*
 * Declares a contract to fetch loyalty availability counters as a DomainResult and to expose them
 * as observable state.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.LoyaltyAvailabilityCounters
import kotlinx.coroutines.flow.StateFlow

interface GetLoyaltyAvailabilityCountersUseCase {
    suspend fun fetch(): DomainResult<LoyaltyAvailabilityCounters>
    /**
     * The state value is nullable, so collectors must handle null as well as counters.
     */
    fun getLoyaltyAvailabilityCountersState(): StateFlow<LoyaltyAvailabilityCounters?>
}
