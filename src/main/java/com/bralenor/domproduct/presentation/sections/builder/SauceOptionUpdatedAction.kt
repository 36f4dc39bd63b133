package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para actualizar las opciones seleccionadas de salsa.
* @param onBuilderEvent Función para procesar los eventos del builder.
* @param topping Estado del topping seleccionado.
*/
class SauceOptionUpdatedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit,
    private val topping: BuilderBaseToppingState
) : (String?, String?, String?, String) -> Unit {
    override fun invoke(
        id: String?,
        label: String?,
        description: String?,
        analyticsLabel: String
    ) {
        // The reordering matches the sauce selection action (description, id, label), but there is
        // no labelKey slot, so the analytics label fills the fifth position.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionUpdated(
                description,
                id,
                label,
                topping.optionGroup,
                analyticsLabel
            )
        )
    }
}
