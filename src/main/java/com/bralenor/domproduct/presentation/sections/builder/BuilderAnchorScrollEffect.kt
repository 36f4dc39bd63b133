/*
 * Jumps a lazy list straight to an anchor item, then marks later scrolling as manual.
 */
package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun scrollToAnchor(
    lazyListState: LazyListState,
    anchorListIndex: Int,
    isManualScroll: MutableState<Boolean>,
) {
    lazyListState.scrollToItem(anchorListIndex)
    // Set after the jump; while true, BuilderTabIndexCollector copies the first visible index into
    // the selected tab.
    isManualScroll.value = true
}
