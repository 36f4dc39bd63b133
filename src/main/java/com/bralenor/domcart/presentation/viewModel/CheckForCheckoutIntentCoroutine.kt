/*
 * Runs the checkout intent check and turns its result into UI state. On success the returned
 * intents are appended to the view model's list and the loyalty-unavailable warning is set;
 * onSuccess runs only when that warning is absent. On error, the "incomplete.offer.error" code
 * with the release flag enabled fills in the incomplete-offer message and deal code instead of a
 * toast, and every other error shows an error toast.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcommons.domain.models.Intent
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.update

/**
 * This coroutine is responsible for checking the availability of checkout intent.
 */
class CheckForCheckoutIntentCoroutine(val viewModel: CartViewModel, val onSuccess: () -> Unit) {
    suspend operator fun invoke() {

        viewModel.showLoadingInCheckoutButton()

        val result = viewModel.checkIntentUseCase.checkIntentListWithoutPayment(Intent.CHECKOUT)
        // This lambda runs only for a successful result; addAll appends, so a repeated check adds
        // to entries already stored.
        var state = result.toPresentationState { list ->
            viewModel._checkIntentResult.addAll(list)
            val checkLoyalty = list.contains(CheckIntent.LOYALTY_UNAVAILABLE)
            viewModel._uiState.update {
                it.copy(
                    shouldShowWarningLoyaltyCurrentlyUnavailable = checkLoyalty
                )
            }
            if (!checkLoyalty) {
                onSuccess()
            }
            Unit
        }
        if (state is PresentationRequestState.Error) {
            if (state.handlingError.getExtensionsData().code == "incomplete.offer.error") {
                val enabled =
                    viewModel.minSpendDealProgressUseCase.isReleaseFlagEnabled()
                if (enabled) {
                    // The first element of the returned pair becomes the message and the second
                    // becomes the deal code.
                    val data = viewModel.incompleteOfferMessageAndDealCode(state.handlingError)
                    viewModel._uiState.update {
                        it.copy(
                            incompleteOfferErrorMessage = data.first,
                            incompleteOfferDealCode = data.second
                        )
                    }
                } else {
                    viewModel.errorToast(
                        state,
                        errorState = { it.isError() }
                    )
                }
            } else {
                viewModel.errorToast(
                    state, errorState = { it.isError() }
                )
            }
        }
    }
}
