/*
 * Closed set of availability counter states; only Success carries data, and there is no error
 * case.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters

sealed class LoyaltyAvailabilityCountersState {

    data object Initial : LoyaltyAvailabilityCountersState()

    data object Loading : LoyaltyAvailabilityCountersState()

    data class Success(
        val availabilityCounters: LoyaltyAvailabilityCounters
    ) : LoyaltyAvailabilityCountersState()

    /**
     * Member extension, so callable only with a state as dispatch receiver in scope; returns null
     * for Initial and Loading.
     */
    fun LoyaltyAvailabilityCountersState.asSuccess(): Success? = this as? Success
}
