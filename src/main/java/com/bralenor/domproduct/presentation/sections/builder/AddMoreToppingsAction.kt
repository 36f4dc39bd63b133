package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel

/**
* Función para agregar más toppings.
* @param builderViewModel ViewModel del builder.
*/
class AddMoreToppingsAction(
    private val builderViewModel: BuilderViewModel
) : () -> Unit {
    override fun invoke() {
        // Unlike the other actions, this one dispatches straight to the view model instead of
        // through an injected callback, so it needs a live BuilderViewModel.
        builderViewModel.dispatch(BuilderEvent.OnAddMoreToppingsClick)
    }
}
