/*
 * Applies each session-summary emission to the UI state's trackerOrderSummary.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import kotlinx.coroutines.flow.update

/** Extracted from `observeSessionSummary().onEach { ... }` */
internal class ObserveSessionSummaryTask(private val viewModel: TrackerPageViewModel) {
    suspend operator fun invoke(result: DomainResult<TrackerOrderSummary>?) {
        // A success sets the summary only while the tracker is observed. A null result clears it
        // whether or not the tracker is observed, and any other result leaves it unchanged.
        when (result) {
            is DomainResult.Success -> {
                if (!viewModel.isTrackerObserving) return
                viewModel._uiState.update { it.copy(trackerOrderSummary = result.data) }
            }
            null ->
                viewModel._uiState.update { it.copy(trackerOrderSummary = null) }
            else -> Unit
        }
    }
}
