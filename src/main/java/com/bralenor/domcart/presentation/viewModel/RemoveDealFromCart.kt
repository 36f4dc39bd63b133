/*
 * Removes a deal from the cart through removeDealUseCase and reports the outcome with toasts and
 * UI state. On success it refreshes the cart and republishes the order summary. On an error it
 * clears both request states.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import kotlinx.coroutines.flow.update

internal suspend fun CartViewModel.removeDealFromCartFlow(dealCode: String) {
    removeDealUseCase.removeDealFromCart(dealCode).toPresentationState { }.run {
        errorToast { it.isError() }
        successToast(DOMCMSStrings.getValue(DOMCMSEnumKeys.DEAL_SUCCESSFULLY_REMOVED_FROM_CART.key)) { it.isSuccess() }
        // The order summary comes from the cart already held in the UI state when the update runs,
        // wrapped as a Success state.
        if (this is PresentationRequestState.Success) {
            cartInteractor.updateCart()
            _uiState.update {
                val updatedCart = it.cart
                it.copy(
                    removeDealFromCartRequestState = this,
                    updateCartOrderSummaryRequestState = PresentationRequestState.Success(updatedCart.orderSummary)
                )
            }
        }
        // An error resets both request states to null instead of storing the error. Any other
        // state leaves the UI state unchanged.
        if (this is PresentationRequestState.Error) {
            _uiState.update {
                it.copy(
                    removeDealFromCartRequestState = null,
                    updateCartOrderSummaryRequestState = null
                )
            }
        }
    }
}
