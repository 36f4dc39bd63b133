/*
 * Exposes screen state as a StateFlow and takes input through dispatch.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings

import kotlinx.coroutines.flow.StateFlow

interface AddMoreToppingsContract {
    val state: StateFlow<AddMoreToppingsState>

    fun dispatch(event: AddMoreToppingsEvent)
}
