/*
 * Fetches COT auto-claim tiles for an email through cot3OfferUseCase and copies a successful
 * result into the view model's UI state; only a success handler is given to toPresentationState.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.update

internal suspend fun TrackerPageViewModel.fetchCOTAutoClaimTiles(email: String) {
    cot3OfferUseCase.fetchCOTAutoClaimTiles(email).toPresentationState(
        this::handleCOTAutoClaimTiles,
    )
}

private fun TrackerPageViewModel.handleCOTAutoClaimTiles(cotAutoClaimTiles: COTAutoClaimTiles) {
    _uiState.update {
        it.copy(
            cotAutoClaimTiles = cotAutoClaimTiles
        )
    }
}
