/*
 * Deletes the card being edited and records the request result in the editing-card form state.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.update

/**
 * Extracted coroutine body for [CheckoutViewModel.deleteCreditCard].
 */
internal class DeleteCreditCardCoroutine(private val viewModel: CheckoutViewModel) {

    suspend fun deleteCreditCard() {
        val editingCard = viewModel._editingCardFormState.value.editingCard
        // If no card is being edited, an empty id is sent to the use case.
        viewModel.deleteCreditCardUseCase.deleteCreditCard(editingCard?.id ?: "")
            .toPresentationState { passThroughUnit(it) }
            .also {
                if (it.isSuccess()) {
                    // join waits for the saved cards to reload before the editing card is cleared
                    // and the result is stored.
                    viewModel.getSavedCards().join()
                }
            }.let {
                viewModel._editingCardFormState.update { state ->
                    state.copy(editingCard = null, deleteCardRequestState = it)
                }
            }
    }

    companion object {
        /**
         * The success value is returned unchanged.
         */
        fun passThroughUnit(unit: Unit): Unit = unit
    }
}
