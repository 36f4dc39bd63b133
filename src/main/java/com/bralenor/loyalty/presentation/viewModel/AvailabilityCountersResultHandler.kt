/*
 * Turns a possibly null availability-counters result into view-model state. A non-null result goes
 * through toPresentationState, and only its success callback writes the counters into the view
 * model's counters flow as a Success state.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.loyalty.presentation.states.LoyaltyAvailabilityCountersState
import kotlinx.coroutines.flow.update

class AvailabilityCountersResultHandler(private val viewModel: LoyaltyViewModel) {
    fun handle(result: DomainResult<LoyaltyAvailabilityCounters>?) {
        // A null result does nothing, and no error callback is given, so an error leaves the
        // counters state unchanged.
        result?.toPresentationState(
            onSuccess = { counters ->
                updateAvailabilityCounters(viewModel, counters)
            }
        )
    }

    companion object {
        private fun updateAvailabilityCounters(
            model: LoyaltyViewModel,
            counters: com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters
        ) {
            model._loyaltyAvailabilityCountersState.update {
                LoyaltyAvailabilityCountersState.Success(counters)
            }
        }
    }
}
