/*
 * Sets the view model's background-operation flag in the UI state to the given loading value, via
 * an atomic getAndUpdate.
 */
package com.bralenor.domcart.presentation.viewModel

import kotlinx.coroutines.flow.getAndUpdate

class CartProgressCollector(private val viewModel: CartViewModel) {

    suspend operator fun invoke(isLoading: Boolean) {
        viewModel._uiState.getAndUpdate {
            it.copy(isCartOperatingOnBackground = isLoading)
        }
    }
}
