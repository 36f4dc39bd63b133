package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Clase para recoger los cambios en las secciones del builder.
 * En caso de que sea por seleccion en el topbar, no reajustamos la seleccion.
 */
class BuilderTabIndexCollector(
    private val isManualScroll: MutableState<Boolean>,
    private val selectedTabIndex: MutableIntState,
    private val showTopBar: MutableState<Boolean>,
) : FlowCollector<Int> {

    /**
     * Emissions are ignored while isManualScroll is false, so a programmatic scroll to an anchor
     * never overrides the tab the user picked; both states change only when the flag is set.
     */
    override suspend fun emit(value: Int) {
        if (isManualScroll.value) {
            selectedTabIndex.intValue = value
            showTopBar.value = true
        }
    }
}
