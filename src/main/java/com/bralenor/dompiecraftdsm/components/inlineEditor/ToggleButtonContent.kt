package com.bralenor.dompiecraftdsm.components.inlineEditor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label content of the button that toggles the inline editor. */
@Composable
internal fun RowScope.toggleButtonContent() {
    // The label is fixed and takes no argument, so every toggle button shows this text.
    Text("Toggle Inline Editor Visibility")
}
