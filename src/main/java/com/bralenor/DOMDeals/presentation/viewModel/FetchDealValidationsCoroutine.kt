/*
 * Checks the currently selected deal through the deal validations use case. While the request
 * runs, the action state is set to block interaction under that deal's code. A valid response then
 * starts deal-type validation, an invalid one shows a generic toast, and a request error goes back
 * to the view model.
 */
package com.bralenor.domdeals.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domdeals.presentation.state.DealsActionState
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domdeals.presentation.viewModel.DealsViewModel.SelectableDeal
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.launch

class FetchDealValidationsCoroutine(
    private val viewModel: DealsViewModel
) {
    suspend fun run() {
        // With no deal selected, the method returns before any state is touched or any request is
        // made.
        val deal = viewModel.currentSelectedDeal ?: return
        // This is set before the use case call, so the block covers the whole request for this
        // deal code.
        viewModel._actionState.value = DealsActionState.BlockIterationWhileAddingDeal(deal.code)

        viewModel.dealsOperationsUseCases.dealValidationsUseCase.execute(deal.code).toPresentationState(
            onSuccess = { response ->
                onValidationResponse(deal, response)
            },
            onError = { error ->
                onValidationError(deal, error)
            }
        )
    }

    private fun onValidationResponse(deal: SelectableDeal, response: DealValidationResponse) {
        if (response.isValid) {
            // Deal-type validation runs as a separate coroutine in viewModelScope, so run() does
            // not wait for it to finish.
            viewModel.viewModelScope.launch {
                dealTypeValidation(viewModel, deal)
            }
        } else {
            // An invalid response shows the generic error message as a toast and then replaces the
            // blocking action with one that carries an empty code.
            viewModel._notificationState.value =
                DealsNotificationState.ShowToastDealsValidation(viewModel.genericErrorMessage)
            viewModel._actionState.value =
                DealsActionState.BlockIterationWhileAddingDeal("")
        }
    }

    private fun onValidationError(deal: SelectableDeal, error: DOMHandlingError) {
        // The error and the deal code are passed to the view model, and the action state is not
        // changed here.
        viewModel.processDealValidationsError(error, deal.code)
    }
}
