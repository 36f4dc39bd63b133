/*
 * Two heading composables built on Material 3 Text, each marked as a heading for accessibility;
 * they differ in text style, default color and how the semantics are attached.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@Composable
fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomColor.text300,
) {
    Text(
        modifier = modifier.semantics {
            // The spoken description is the same string that is shown, so screen readers read
            // exactly the visible text.
            contentDescription = text
            heading()
        },
        text = text,
        style = DomTextStyle.subHeadSubHead2,
        color = color
    )
}
/**
 * Renders a header text.
 */
@Composable
fun HeaderTextV2(
    modifier: Modifier = Modifier, text: String, color: Color = DomColor.textPrimary
) {
    // mergeDescendants folds any child semantics into this single heading node.
    Text(
        text = text,
        style = DomTextStyle.bodyBody1Bold,
        modifier = modifier.semantics(mergeDescendants = true) { heading() },
        color = color
    )

}
