package com.bralenor.domcommons.domain.usecase.loyalty

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters
import com.bralenor.domcommons.domain.state.DomainResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the latest loyalty counters result in a state flow that can be reset.
 */
interface GetLoyaltyAvailabilityCountersUseCase {
    /**
     * Null before the first fetch and after a reset or a logged-out fetch.
     */
    fun getLoyaltyAvailabilityCountersState(): StateFlow<DomainResult<LoyaltyAvailabilityCounters>?>

    /**
     * Null when no customer is signed in.
     */
    suspend fun fetch(): DomainResult<LoyaltyAvailabilityCounters>?

    /**
     * Resets the held state, separately from fetching.
     */
    fun clearLoyaltyAvailabilityCountersState()
}
