/*
 * Cart loading states: Initial, Loading, and Success carrying the cart quantity.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class CartState {

    data class Success(val cartQuantity: Int) : CartState()

    data object Initial : CartState()

    data object Loading : CartState()

    /**
     * Returns null for Initial and Loading. Because it is a member extension, it needs a CartState
     * dispatch receiver in scope.
     */
    fun CartState.asSuccess(): Success? = this as? Success
}
