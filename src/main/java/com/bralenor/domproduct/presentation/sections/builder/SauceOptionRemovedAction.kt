package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para eliminar opciones de salsa.
* @param onBuilderEvent Función para procesar los eventos del builder.
* @param topping Estado del topping seleccionado.
*/
class SauceOptionRemovedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit,
    private val topping: BuilderBaseToppingState
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        // The group comes from the bound topping; a null id is forwarded as is.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionRemoved(
                id,
                topping.optionGroup
            )
        )
    }
}
