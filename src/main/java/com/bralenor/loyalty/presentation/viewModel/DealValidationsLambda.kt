/*
 * Checks that the user has a location, then validates the selected deal through the view model's
 * use case and sends a valid deal either to the next loyalty step when it has slots or straight to
 * being added to the cart. An invalid result shows the generic error toast and clears the selected
 * item code. A failed request goes to the view model's shared validation error handler. The
 * companion helpers keep no state and act only through the view model passed to them.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.presentation.data.SelectedDealInfo
import com.bralenor.loyalty.presentation.states.LoyaltyActionState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import kotlinx.coroutines.flow.update

/**
 * Executes deal validation and handles the resulting presentation state.
 */
internal class DealValidationsLambda(
    private val viewModel: LoyaltyViewModel,
    private val selectedDealInfo: SelectedDealInfo,
) {
    /**
     * Runs deal validation if user location is available; otherwise prompts service method selection.
     */
    suspend operator fun invoke() {
        // Without a location, no validation request is made: the service-method screen is opened
        // and the selected code is cleared before returning.
        if (!viewModel.userLocationUseCase.userIsLocated()) {
            viewModel._actionState.value = LoyaltyActionState.OpenServiceMethod
            viewModel.clearItemSelectedCode()
            return
        }

        val response = viewModel.dealValidationsUseCase.execute(
            selectedDealInfo.dealCode,
        )
        response.toPresentationState(
            onSuccess = { handleDealValidationResponse(viewModel, selectedDealInfo, it) },
            onError = { handleDealValidationFailure(viewModel, it) },
        )
    }

    companion object {
        private fun handleDealValidationResponse(
            viewModel: LoyaltyViewModel,
            selectedDealInfo: SelectedDealInfo,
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
                viewModel.clearItemSelectedCode()
                return
            }

            // A deal with slots goes to the next loyalty step, and one without slots is added to
            // the cart directly; neither branch clears the selected code here.
            if (selectedDealInfo.hasSlots) {
                viewModel.handleToLoyaltyNextStep(selectedDealInfo.dealCode)
            } else {
                viewModel.addDealToCart(selectedDealInfo.dealCode)
            }
        }

        private fun handleDealValidationFailure(
            viewModel: LoyaltyViewModel,
            error: DOMHandlingError,
        ) {
            // Only the error is passed on here, with no deal code, and the selected code is not
            // cleared in this path.
            viewModel.handleLoyaltyDealValidationError(error)
        }
    }
}
