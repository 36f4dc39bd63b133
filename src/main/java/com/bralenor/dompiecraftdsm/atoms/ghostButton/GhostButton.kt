/*
 * Draws a one-line, text-only button. The label text, color and style come from a
 * GhostButtonState, and the click handler comes from a GhostButtonActionState. The caller's
 * modifier gets a test tag and a fixed height added to it. The label is centred vertically and
 * reports its own text as its content description. A preview stacks five buttons on a coloured
 * gradient.
 */
package com.bralenor.dompiecraftdsm.atoms.ghostButton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Every GhostButton's TextButton carries this tag so UI tests can find it.
 */
const val GHOST_BUTTON_TAG = "ghost_button"

@Composable
fun GhostButton(state: GhostButtonState, actions: GhostButtonActionState, modifier: Modifier = Modifier) {
    // The test tag and height are chained after the caller's modifier, so every button ends up
    // with them.
    TextButton(
        onClick = actions.onClick,
        modifier = modifier
            .testTag(GHOST_BUTTON_TAG)
            .height(DomSize.XXLarge),
    ) {
        // maxLines = 1 keeps long labels to a single line, and the content description repeats the
        // visible text for accessibility services.
        Text(
            text = state.text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .semantics(mergeDescendants = false) {
                    contentDescription = state.text
                },
            color = state.color,
            maxLines = 1,
            style = state.textStyle
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun GhostButtonPreview() {
    val colors = listOf(DomColor.red, DomColor.backgroundBrandPrimaryBlue, DomColor.blue)
    // The gradient background lets the default white label be seen in the preview.
    Column(modifier = Modifier.background(Brush.linearGradient(colors, start = Offset(0f, 250f))), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        repeat(5) {
            GhostButton(GhostButtonState("This can surely be clicked"), GhostButtonActionState())
        }
    }
}
