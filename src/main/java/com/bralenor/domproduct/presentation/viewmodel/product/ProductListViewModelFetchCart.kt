/*
 * Publishes a fetched cart count as success, then checks the checkout call-to-action using that
 * same count.
 */
package com.bralenor.domproduct.presentation.viewmodel.product

import com.bralenor.domproduct.presentation.states.CartState

internal fun ProductListViewModel.applyCartCount(
    count: Int,
    dealCode: String,
    slotCode: String,
) {
    _cartState.value = CartState.Success(count)
    checkIfShouldShowCheckoutCTA(count, dealCode, slotCode)
}
