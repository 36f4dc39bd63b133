/*
 * Previews an empty box with the drag handle's size, taken from the shared DRAG_VIEW_WIDTH and
 * DRAG_VIEW_HEIGHT constants.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun previewDragHandle() {
    // A Spacer draws nothing, so only the size shows.
    Spacer(
        modifier = Modifier.size(
            width = DRAG_VIEW_WIDTH,
            height = DRAG_VIEW_HEIGHT
        )
    )
}
