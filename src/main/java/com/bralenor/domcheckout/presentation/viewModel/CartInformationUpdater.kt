/*
 * Stores a non-null cart in the checkout UI state and then recomputes the gift card order balance
 * due; a null cart leaves both states untouched.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.extensions.orZero

import kotlinx.coroutines.flow.update

internal class CartInformationUpdater(private val model: CheckoutViewModel) {
    suspend operator fun invoke(cart: Cart?) {
        cart?.let {
            model._uiState.update { it.copy(cart = cart) }
            val giftCardAmount = model._giftCardState.value.giftCardAmount.orZero()
            // The balance is read from uiState after the cart update, and a missing gift card
            // amount counts as zero, so a total of 30 gives 30 due.
            model._giftCardState.update { giftCardState ->
                giftCardState.copy(
                    giftCardPresentation = model._giftCardState.value.giftCardPresentation.copy(
                        orderBalanceDue = model.uiState.value.totalCharge - giftCardAmount,
                    ),
                )
            }
        }
    }
}
