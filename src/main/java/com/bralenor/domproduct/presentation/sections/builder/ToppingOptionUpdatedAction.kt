package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
 * Función para notificar la actualización de opciones de topping.
 * @param onBuilderEvent Función para procesar los eventos del builder.
 * @param topping Estado del topping seleccionado.
 */
class ToppingOptionUpdatedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit,
    private val topping: BuilderBaseToppingState
) : (String, String, String, String) -> Unit {
    override fun invoke(
        value: String,
        part: String,
        portion: String,
        analyticsLabel: String
    ) {
        // This passes the same value, part and portion order as the selection action but builds
        // OnOptionUpdated, with the analytics label given by position instead of by name.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionUpdated(
                value,
                part,
                portion,
                topping.optionGroup,
                analyticsLabel
            )
        )
    }
}
