/*
 * Copies a fetched cart into the view model's UI state and does nothing when the cart is null. The
 * always-round-up flag is read from the round-up product's flag control, and the opt-ins are
 * written through a separate updateOptIn call.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.presentation.state.utils.updateOptIn
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.flow.update

/**
 * Coroutine to apply the fetched cart and its related information to the UI state.
 */
class FetchCartInformationCoroutine(
    private val viewModel: CartViewModel,
) {
    suspend operator fun invoke(cart: Cart?) {
        cart?.let { updateCartInformation(it) }
    }

    private fun updateCartInformation(cart: Cart) {
        // firstOrNull uses only the first round-up product; when there is none, control is null.
        val control =
            cart.regularRenderedProductModels.firstOrNull { product -> product.isStRoundUpProduct }?.customerProfileFlagControl
        viewModel._uiState.update {
            it.copy(
                cart = cart,
                isStJudeAlwaysRoundUpEnabled = control?.isEnabled.isTrue(),
            )
        }
        viewModel._uiState.updateOptIn {
            it.copy(optIns = cart.optIns)
        }
    }
}
