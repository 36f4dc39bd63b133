package com.bralenor.loyalty.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Adds a loyalty deal to the cart and handles the response.
 *
 * On success the cart is refreshed and a redeem toast is shown; on failure a
 * generic error toast is shown. The selected item code is cleared in every case.
 */
internal class AddDealToCartLambda(
    private val viewModel: LoyaltyViewModel,
    private val dealCode: String,
) {

    /**
     * Adds a selected deal to the cart and processes the response.
     */
    suspend operator fun invoke() {
        // The use case call suspends the caller; its result is then mapped so exactly one of the
        // success or error branches below runs.
        val response = viewModel.addDealToCartUseCase.addDealToCart(dealCode)
        response.toPresentationState(
            onSuccess = { success -> launchCartUpdate(viewModel, success) },
            onError = { error -> showAddDealError(viewModel, error) },
        )
    }

    companion object {
        private fun launchCartUpdate(
            viewModel: LoyaltyViewModel,
            response: AddDealToCartResponse,
        ) {

            // Launched in the view model scope so the cart refresh outlives this invocation and is
            // cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                if (response.isAdded) {
                    // The cart is refreshed before the toast is emitted, so the success toast
                    // follows the updated cart.
                    viewModel.cartInteractor.updateCart()
                    viewModel._notificationState.update {
                        LoyaltyNotificationState.ShowRedeemSuccessToast
                    }
                    viewModel.clearItemSelectedCode()
                } else {
                    // A response that is not marked as added shows no toast; the selection is
                    // still cleared so the item is not left selected.
                    viewModel.clearItemSelectedCode()
                }
            }
        }

        private fun showAddDealError(
            viewModel: LoyaltyViewModel,
            error: DOMHandlingError,
        ) {
            viewModel._notificationState.update {
                LoyaltyNotificationState.ShowToast(
                    listOf(
                        viewModel.genericErrorMessage,
                    ),
                )
            }
            // Cleared after the toast is emitted, as in the success path, so every outcome ends
            // with no selected item.
            viewModel.clearItemSelectedCode()
        }
    }
}
