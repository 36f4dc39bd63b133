/*
 * Pairs a nullable order tracker result with the observing flag without changing either. This
 * gives ObserveSessionDetailsCoroutine the pair it takes as input.
 */
package com.bralenor.domhomepage.presentation.viewModel

import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult

class ObserveSessionDetailsCombiner {
    suspend operator fun invoke(result: DomainResult<OrderTrackerDetails>?, isObserving: Boolean): Pair<DomainResult<OrderTrackerDetails>?, Boolean> {
        return Pair(result, isObserving)
    }
}
