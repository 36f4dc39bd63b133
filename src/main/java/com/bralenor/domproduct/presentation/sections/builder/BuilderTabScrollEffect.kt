package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * Función suspendida que actualiza el estado de la pestaña seleccionada
 * según el primer elemento visible de la lista.
 * Util cuando nos desplazamos manualmente por la lista.
 */

 suspend fun trackVisibleTab(
    lazyListState: LazyListState,
    isManualScroll: MutableState<Boolean>,
    selectedTabIndex: MutableIntState,
    showTopBar: MutableState<Boolean>,
) {
    // snapshotFlow re-reads the index after each snapshot change and skips repeats, so the
    // collector sees only distinct first-visible indices, starting with the current one. This call
    // suspends until its coroutine is cancelled.
    snapshotFlow { lazyListState.getFirstVisibleIndex() }
        .collect(
            BuilderTabIndexCollector(
                isManualScroll,
                selectedTabIndex,
                showTopBar
            )
        )
}

/**
 * Obtenemos el indice del primer elemento visible en la lista.
 */
private fun LazyListState.getFirstVisibleIndex(): Int{
    // This is the list item index, not a tab index; it matches a tab only if each tab's anchor
    // item sits at that same position.
    return firstVisibleItemIndex
}
