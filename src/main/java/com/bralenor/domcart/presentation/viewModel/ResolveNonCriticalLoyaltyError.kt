/*
 * Runs the loyalty-error resolution for the cart screen. It marks the request as loading, calls
 * the use case, refreshes the cart, shows a success or error toast, and then publishes the final
 * request state.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import kotlinx.coroutines.flow.update

/**
 * Resolves a non-critical loyalty error, refreshes the cart and reports the outcome.
 */
internal suspend fun CartViewModel.resolveNonCriticalLoyaltyErrorFlow(removeRedemptionOnly: Boolean) {
    _uiState.update {
        it.copy(
            nonCriticalLoyaltyErrorRequestState = PresentationRequestState.Loading(),
        )
    }

    // If there is no store info, an empty store id is sent. The cart is read from the UI state as
    // it stands when this is called.
    val state = nonCriticalLoyaltyErrorUseCase.resolveLoyaltyError(
        removeRedemptionOnly = removeRedemptionOnly,
        storeId = _uiState.value.storeInfoUIState?.storeInfo?.id ?: "",
        cart = _uiState.value.cart
    ).toPresentationState { }

    // The cart is refreshed on every outcome, before the toasts and flags are updated.
    cartInteractor.updateCart()
    
    state.infoToast(
        messageText = DOMCMSStrings.getValue(DOMCMSEnumKeys.LOYALTY_WARNING_TOAST_SUCCESS.key)
    ) { it.isSuccess() }

    _uiState.update {
        it.copy(
            shouldShowWarningLoyaltyCurrentlyUnavailable = state !is PresentationRequestState.Success,
        )
    }

    state.errorToast { it.isError() }

    // Stored last, so observers keep seeing Loading until the toast and the warning flag have been
    // handled.
    _uiState.update { it.copy(nonCriticalLoyaltyErrorRequestState = state) }
}
