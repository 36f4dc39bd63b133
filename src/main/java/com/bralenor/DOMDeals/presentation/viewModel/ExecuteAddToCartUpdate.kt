/*
 * Applies the result of adding a deal. On success it marks the deal as added, stops the button
 * loading and refreshes the cart. Otherwise it takes the shared add-to-cart error path.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domdeals.presentation.state.DealDetailsActionState

internal suspend fun DealDetailsViewModel.applyAddDealToCartResponse(dealAdded: AddDealToCartResponse) {
    if (dealAdded.isAdded) {
        _actionState.value = DealDetailsActionState.DealAdded
        updateLoadingButtonState(isLoading = false)
        cartInteractor.updateCart()
    } else {
        proceedErrorAddDealToCart()
    }
}
