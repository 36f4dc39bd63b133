package com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings

import kotlinx.coroutines.flow.p0

interface AddMoreToppingsContract {
    /**
     * Screen state is only read here; changes go through dispatch.
     */
    val state: p0<AddMoreToppingsState>

    fun dispatch(event: AddMoreToppingsEvent)
}
