package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

/**
* Función para notificar un clic en una opción.
* @param onBuilderEvent Función para procesar los eventos del builder.
*/
class NotifyClickAction(
    private val onBuilderEvent: (BuilderEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(label: String) {
        // The label is forwarded as given; no option group is attached to the click event.
        onBuilderEvent.invoke(BuilderEvent.NotifyClick(label))
    }
}
