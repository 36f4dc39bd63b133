/*
 * Handles one pair of order tracker result and observing flag. It logs both values first. Only
 * when the result is Success and the flag is true does it pass the details to the view model,
 * which updates the tracker detail and then persists the terminal status.
 */
package com.bralenor.domhomepage.presentation.viewModel

import com.bralenor.domcommons.common.debug
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import timber.log.Timber

class ObserveSessionDetailsCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(sessionState: Pair<DomainResult<OrderTrackerDetails>?, Boolean>) {
        val data =
            sessionState.first
        val isAllowed =
            sessionState.second
        Timber.debug(
            "HomeViewModelTag",
            "observeSessionDetails: isObserving=$isAllowed result=${data?.let { it::class.simpleName }}",
        )
        // Null, error and other non-Success results stop here after being logged. The smart cast
        // to Success used below depends on this check.
        if (data !is DomainResult.Success) return
        if (!isAllowed) return
        val details =
            data.data
        viewModel.updateOrderTrackerDetail(details)
        viewModel.persistTerminalStatus(details)
    }
}
