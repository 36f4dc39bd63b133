/*
 * Wraps a callback so that each call with a label forwards it as a BuilderEvent.NotifyClick event.
 */
package com.bralenor.domproduct.presentation.sections.builder

import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent

class NotifyClickHandler(
    private val onBuilderEvent: (BuilderEvent) -> Unit
) : Function1<String, Unit> {
    override fun invoke(label: String) {
        onBuilderEvent(BuilderEvent.NotifyClick(label))
    }
}
