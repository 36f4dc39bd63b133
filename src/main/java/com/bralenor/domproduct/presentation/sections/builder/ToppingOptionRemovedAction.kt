package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para notificar la eliminación de opciones de topping.
* @param onBuilderEvent Función para procesar los eventos del builder.
* @param topping Estado del topping seleccionado.
*/
class ToppingOptionRemovedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit,
    private val topping: BuilderBaseToppingState
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        // The id may be null and is passed on unchanged; the group comes from the bound topping,
        // not from the caller.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionRemoved(
                id,
                topping.optionGroup
            )
        )
    }
}
