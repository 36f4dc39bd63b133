/*
 * Applies an inline upsell through the view model's use case, moving addInlineUpsellRequestState
 * from Loading to the converted result and showing an error toast when that result is an error.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcommons.domain.models.cart.InlineUpsell
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.update

/**
 * Coroutine to apply inline upsell.
 */
class CartViewModelApplyInlineUpsell(
    private val viewModel: CartViewModel,
    private val inlineUpsell: InlineUpsell,
) {
    suspend operator fun invoke() {
        // Loading is written before the suspending call so the UI can show progress while the use
        // case runs.
        viewModel._uiState.update { it.copy(addInlineUpsellRequestState = PresentationRequestState.Loading()) }
        val result = viewModel.inlineUpsellUseCase.applyInlineUpsell(inlineUpsell)
        val presentationResult = result.toPresentationState { }
        viewModel.errorToast(presentationResult, errorState = { it.isError() })
        viewModel._uiState.update { it.copy(addInlineUpsellRequestState = presentationResult) }
    }
}
