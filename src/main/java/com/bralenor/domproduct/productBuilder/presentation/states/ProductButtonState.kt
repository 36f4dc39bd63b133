/*
 * Lists the product button's four data-less states: initial, loading, removing changes and forcing
 * an update.
 */
package com.bralenor.domproduct.productBuilder.presentation.states

sealed class ProductButtonState {
    data object Initial : ProductButtonState()
    data object Loading : ProductButtonState()
    data object RemovingChanges : ProductButtonState()
    data object ForcingUpdate : ProductButtonState()
}
