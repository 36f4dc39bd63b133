/*
 * Loads the loyalty availability counters into their state flow. Only an enabled release flag and
 * a non-null fetch reach toPresentationState, and a success there stores the counters as Success.
 * A disabled flag, a null fetch and an error all reset the state to Initial, so Initial stands for
 * having no counters to show.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.presentation.states.LoyaltyAvailabilityCountersState
import kotlinx.coroutines.flow.update

/**
 * Top-level function for getting loyalty availability counters.
 */

internal suspend fun LoyaltyViewModel.getAvailabilityCounters() {

    // The flag is checked before fetching, so no fetch is made while the feature is off.
    if (!availableRewardsAndDealsCounterReleaseFlagUseCase.isReleaseFlagEnabled()) {
        _loyaltyAvailabilityCountersState.update { LoyaltyAvailabilityCountersState.Initial }
        return
    }

    val liveLoyaltyAvailabilityCounters = getLoyaltyAvailabilityCountersUseCase.fetch()

    if (liveLoyaltyAvailabilityCounters == null) {
        _loyaltyAvailabilityCountersState.update { LoyaltyAvailabilityCountersState.Initial }
        return
    }

    liveLoyaltyAvailabilityCounters.toPresentationState(
        onSuccess = { counters ->
            showCountersSuccess(counters)
        },
        onError = { error ->
            showCountersFailure(error)
        }
    )
}


private fun LoyaltyViewModel.showCountersSuccess(
    counters: LoyaltyAvailabilityCounters
) {
    _loyaltyAvailabilityCountersState.update {
        LoyaltyAvailabilityCountersState.Success(
            availabilityCounters = counters
        )
    }
}

private fun LoyaltyViewModel.showCountersFailure(error: DOMHandlingError): Unit {
    _loyaltyAvailabilityCountersState.update {
        LoyaltyAvailabilityCountersState.Initial
    }
}
