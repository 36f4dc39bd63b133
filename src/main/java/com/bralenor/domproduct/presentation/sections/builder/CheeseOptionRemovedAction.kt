package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
 * Función para eliminar opciones de queso.
 * @param onBuilderEvent Función para procesar los eventos del builder.
 */
class CheeseOptionRemovedAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit
) : (String?) -> Unit {
    /**
     * Despite the parameter name, this value goes into the id slot of OnOptionRemoved, and the
     * group is always CHEESE.
     */
    override fun invoke(optionGroup: String?) {
        onBuilderEvent.invoke(
            BuilderEvent.OnOptionRemoved(
                optionGroup,
                BuilderOptionsEnum.CHEESE
            )
        )
    }
}
