/*
 * Runs the same location check and deal validation as the regular selection flow, but for a deal
 * code taken from a deeplink, and it ends at the rewards validation step rather than the cart.
 * Each early exit (no location, an invalid deal, or a failed request) calls
 * onDeepLinkValidationFinished. A valid deal instead launches executeLoyaltyRewardsValidation in a
 * coroutine and leaves finishing to that step.
 */
package com.bralenor.loyalty.presentation.viewModel

import kotlinx.coroutines.launch
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.presentation.states.LoyaltyActionState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import kotlinx.coroutines.flow.update

/**
 * Validates a deal opened from a deeplink and routes to the rewards validation step.
 */
internal class DeeplinkDealValidationsLambda(
    private val viewModel: LoyaltyViewModel,
    private val dealCode: String,
) {
    /**
     * Runs deal validation if user location is available; otherwise exits the deeplink flow.
     */
    suspend operator fun invoke() {
        // Without a location, no request is made; the service-method screen is opened and the
        // deeplink validation is marked finished.
        if (!viewModel.userLocationUseCase.userIsLocated()) {
            viewModel._actionState.value = LoyaltyActionState.OpenServiceMethod
            viewModel.onDeepLinkValidationFinished()
            return
        }

        val response = viewModel.dealValidationsUseCase.execute(dealCode)
        response.toPresentationState(
            onSuccess = { handleDeepLinkValidationResponse(viewModel, dealCode, it) },
            onError = { handleDeepLinkValidationFailure(viewModel, dealCode, it) },
        )
    }

    companion object {
        private fun handleDeepLinkValidationResponse(
            viewModel: LoyaltyViewModel,
            dealCode: String,
            response: DealValidationResponse,
        ) {
            if (!response.isValid) {
                viewModel._notificationState.update {
                    LoyaltyNotificationState.ShowToast(
                        listOf(
                            viewModel.genericErrorMessage,
                        ),
                    )
                }
                viewModel.onDeepLinkValidationFinished()
                return
            }

            // The rewards check runs in a coroutine launched on the view model, and
            // onDeepLinkValidationFinished is not called on this path.
            viewModel.launch { viewModel.executeLoyaltyRewardsValidation(dealCode) }
        }

        private fun handleDeepLinkValidationFailure(
            viewModel: LoyaltyViewModel,
            dealCode: String,
            error: DOMHandlingError,
        ) {
            // Unlike the regular flow, the deal code is passed to the error handler, and the
            // deeplink validation is marked finished only after the error is handled.
            viewModel.handleLoyaltyDealValidationError(error, dealCode)
            viewModel.onDeepLinkValidationFinished()
        }
    }
}
