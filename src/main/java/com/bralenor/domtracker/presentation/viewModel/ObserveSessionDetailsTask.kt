/*
 * Handles each session-details emission and drops any non-success result or any emission while the
 * tracker is not observed. For a success, it stores the details with a resolved store order GUID
 * and the map-overlay flag, then refreshes the theme and persists the terminal status.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import kotlinx.coroutines.flow.update

/** Extracted from `observeSessionDetails().onEach { ... }` */
internal class ObserveSessionDetailsTask(private val viewModel: TrackerPageViewModel) {
    suspend operator fun invoke(result: DomainResult<OrderTrackerDetails>?) {
        if (result !is DomainResult.Success || !viewModel.isTrackerObserving) return
        // Publish the details with the store order GUID resolved by the view model.
        val storeOrderGuid = with(viewModel) { result.data.resolveStoreOrderGuid() }
        // The theme refresh and persistence receive this copy, not result.data, so they see the
        // resolved GUID.
        val details = result.data.copy(storeOrderGuid = storeOrderGuid)
        viewModel._uiState.update { it.copy(
            orderTrackerDetails = details,
            shouldShowMapOverlay = viewModel.shouldShowMapOverlayUseCase(details.deliveryStatus),
        ) }
        viewModel.refreshTrackerTheme(details = details)
        viewModel.persistTerminalStatus(details)
    }
}
