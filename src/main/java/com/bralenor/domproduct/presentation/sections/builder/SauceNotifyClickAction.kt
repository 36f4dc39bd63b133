package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para notificar un clic en una opción de salsa.
* @param onBuilderEvent Función para procesar los eventos del builder.
*/
class SauceNotifyClickAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(label: String) {
        // This builds the same NotifyClick event as NotifyClickAction, with no sauce-specific data
        // added.
        onBuilderEvent.invoke(
            BuilderEvent.NotifyClick(
                label
            )
        )
    }
}
