package com.bralenor.dompiecraftdsm.components.blockingview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.zIndex

/**
 * Blocking view to prevent any further click from user.
 *
 *@param blockInteraction - whether the blocking view should be visible or not.
 */
@Composable
internal fun BlockingView(blockInteraction: Boolean) {
    // Raised to BLOCKING_VIEW_ELEVATION so the white overlay draws above siblings with the default
    // zIndex of zero.
    AnimatedVisibility(visible = blockInteraction,
        modifier = Modifier
            .zIndex(BLOCKING_VIEW_ELEVATION),
        content = {
            Box(
                modifier = Modifier
                    .shouldBlockDragging(true)
                    .background(Color.White, RectangleShape)
                    .fillMaxSize()
                    .testTag(BLOCKING_VIEW_TAG)
            )
        })
}

/**
 * When blockInteraction is false, returns the receiver unchanged by chaining the empty Modifier.
 */
fun Modifier.shouldBlockDragging(blockInteraction: Boolean): Modifier = this.then(
    if (blockInteraction) {
        // Consumes drag gestures so they do not reach the content underneath
        pointerInput(Unit) {
            // Empty handler still consumes drags.
            detectDragGestures { _, _ -> }
        }
    } else {
        Modifier
    }
)

/**
 * Any sibling needing to sit above the overlay must use a zIndex greater than this.
 */
const val BLOCKING_VIEW_ELEVATION = 2F
/**
 * Test tag for locating the overlay in UI tests.
 */
const val BLOCKING_VIEW_TAG = "blockingView"
