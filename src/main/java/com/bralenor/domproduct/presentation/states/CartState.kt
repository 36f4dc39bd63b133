/*
 * Models cart loading as Initial, then Loading, then Success carrying the cart quantity.
 */
package com.bralenor.domproduct.presentation.states

sealed class CartState {
    object Initial: CartState()

    object Loading: CartState()

    data class Success(val cartQuantity: Int): CartState()

    fun CartState.asSuccess() = this as? CartState.Success
}
