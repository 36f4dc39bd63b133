package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
 * Función para actualizar las opciones seleccionadas de queso.
 * @param onBuilderEvent Función para procesar los eventos del builder.
 */
class CheeseOptionUpdatedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit
) : (String?, String?, String?, String) -> Unit {
    override fun invoke(
        id: String?,
        name: String?,
        description: String?,
        analyticsLabel: String
    ) {
        // The argument order matches cheese selection, so both events get description in the first
        // position.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionUpdated(
                description,
                id,
                name,
                BuilderOptionsEnum.CHEESE,
                analyticsLabel
            )
        )
    }
}
