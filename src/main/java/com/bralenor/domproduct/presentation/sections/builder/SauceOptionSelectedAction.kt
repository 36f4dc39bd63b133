package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para procesar la selección de opciones de salsa.
* @param onBuilderEvent Función para procesar los eventos del builder.
* @param topping Estado del topping seleccionado.
*/
class SauceOptionSelectedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit,
    private val topping: BuilderBaseToppingState
) : (String?, String?, String?, String?, String) -> Unit {
    override fun invoke(
        id: String?,
        label: String?,
        description: String?,
        labelKey: String?,
        analyticsLabel: String
    ) {
        // The arguments are reordered to description, id, label, then group, labelKey and
        // analytics label. labelKey is the extra nullable parameter this action has and the
        // topping actions lack.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionSelected(
                description,
                id,
                label,
                topping.optionGroup,
                labelKey,
                analyticsLabel
            )
        )
    }
}
