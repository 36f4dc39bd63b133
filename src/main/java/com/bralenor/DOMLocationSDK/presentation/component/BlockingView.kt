package com.bralenor.domlocationsdk.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag

/**
 * Test tag used to find this overlay in UI tests.
 */
const val MAP_BLOCKING_VIEW_TAG = "blockingView"

/**
 * Covers the parent box and, when [blockInteraction] is true, swallows drag gestures.
 */
@Composable
fun BoxScope.MapBlockingView(blockInteraction: Boolean) {
    // The transparent background leaves whatever sits beneath in the parent box visible, whether or
    // not drags are blocked.
    Box(
        modifier = Modifier
            .matchParentSize()
            .shouldBlockDragging(
                blockInteraction = blockInteraction
            )
            .background(Color.Transparent, shape = RectangleShape)
            .testTag(MAP_BLOCKING_VIEW_TAG)
    )
}

/**
 * Chained with then so that when blocking is off the chain is left unchanged by an empty Modifier.
 */
private fun Modifier.shouldBlockDragging(blockInteraction: Boolean): Modifier {
    return then(
        if (blockInteraction) {
            // Keyed on Unit, so the gesture detector is not restarted on recomposition while
            // blocking stays on.
            pointerInput(Unit) {
                // Drags are consumed and ignored
                detectDragGestures { _, _ -> }
            }
        } else {
            Modifier
        }
    )
}
