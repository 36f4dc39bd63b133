/*
 * Three payload-free checkout button states; data objects give readable toString and equality.
 */
package com.bralenor.domproduct.presentation.states.common

sealed class CheckoutCTAState {
    data object Initial : CheckoutCTAState()
    data object Loading : CheckoutCTAState()
    data object Success : CheckoutCTAState()
}
