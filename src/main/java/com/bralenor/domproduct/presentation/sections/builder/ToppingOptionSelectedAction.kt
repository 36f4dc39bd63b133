package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para notificar la selección de opciones de topping.
* @param onBuilderEvent Función para procesar los eventos del builder.
* @param topping Estado del topping seleccionado.
*/
class ToppingOptionSelectedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit,
    private val topping: BuilderBaseToppingState
) : (String, String, String, String) -> Unit {
    override fun invoke(
        value: String,
        part: String,
        portion: String,
        analyticsLabel: String
    ) {
        // The first three event arguments get value, part and portion, and the group comes from
        // the topping bound at construction, so one instance always reports that topping's group.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionSelected(
                value,
                part,
                portion,
                topping.optionGroup,
                analyticsLabel = analyticsLabel
            )
        )
    }
}
