package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para notificar la selección de opciones de aderezo.
* @param onBuilderEvent Función para procesar los eventos del builder.
*/
class SeasoningOptionSelectedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit
) : (String?, String?, String?, String) -> Unit {
    override fun invoke(
        id: String?,
        name: String?,
        description: String?,
        analyticsLabel: String
    ) {
        // The argument order here is id, name, description, while the cheese and sauce actions
        // pass description first. The group is fixed to SEASONING rather than read from a topping
        // state.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionSelected(
                id,
                name,
                description,
                BuilderOptionsEnum.SEASONING,
                analyticsLabel = analyticsLabel
            )
        )
    }
}
