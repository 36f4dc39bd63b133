package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.loyalty.presentation.states.CartState
import kotlinx.coroutines.flow.update

/**
 * Updates the cart quantity with the count.
 */
internal fun LoyaltyViewModel.updateCartQuantity(quantity: Int) {
    // Replaces any earlier cart state, including a non-success one, with Success for the given
    // quantity.
    _cartState.update { CartState.Success(cartQuantity = quantity) }
}
