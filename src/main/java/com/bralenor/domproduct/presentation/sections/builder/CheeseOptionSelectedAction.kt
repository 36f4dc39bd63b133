package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para procesar la selección de opciones de queso.
* @param onBuilderEvent Función para procesar los eventos del builder.
*/
class CheeseOptionSelectedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit
): (String?, String?, String?, String) -> Unit {
    override fun invoke(
        id: String?,
        name: String?,
        description: String?,
        analyticsLabel: String
    ) {
        // Description comes first, then id and name, like the sauce actions; the group is fixed to
        // CHEESE, so no topping state is needed.
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionSelected(
                description,
                id,
                name,
                BuilderOptionsEnum.CHEESE,
                analyticsLabel = analyticsLabel
            )
        )
    }
}
