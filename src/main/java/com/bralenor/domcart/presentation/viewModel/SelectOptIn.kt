/*
 * Sends a change for one cart opt-in and mirrors the request state into the opt-in UI state, with
 * a progress flag blocking overlapping updates.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.presentation.state.utils.updateOptIn
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.toPresentationState

/**
 * Call upon opt in
 */
internal suspend fun CartViewModel.selectOptIn(
    optedIn: Boolean,
    cartOptIn: CartOptIn
) {
    // A second selection made while an update is running is dropped, not queued.
    if (isOptInUpdateInProgress.value) return

    _optInUpdateInProgress.value = true
    _uiState.updateOptIn {
        it.copy(
            optInRequestState = PresentationRequestState.Loading(),
            fallback = defaultErrorMessage()
        )
    }

    val state = optInsUseCase.updateOptIn(
        optedIn = optedIn,
        type = cartOptIn.type ?: ""
    ).toPresentationState { }

    _uiState.updateOptIn { it.copy(optInRequestState = state) }
    state.errorToast { it.isError() }
    _optInUpdateInProgress.value = false
}
