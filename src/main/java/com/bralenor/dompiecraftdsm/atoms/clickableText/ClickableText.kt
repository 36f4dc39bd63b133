/*
 * Draws a text link whose look and enabled flag come from a state holder and whose tap handler
 * comes from an action holder.
 */
package com.bralenor.dompiecraftdsm.atoms.clickableText

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * The defaults give bold blue underlined text; a null decoration removes the underline.
 */
data class ClickableTextState(
    val text: String,
    val style: TextStyle = DomTextStyle.bodyBody2Bold,
    val color: Color = DomColor.blue,
    val decoration: TextDecoration? = TextDecoration.Underline,
    val enabled: Boolean = true,
)

data class ClickableTextAction(val onClick: () -> Unit)

/**
 * A text link: the whole text is one button that runs action.onClick.
 */
@Composable
fun ClickableText(
    state: ClickableTextState,
    action: ClickableTextAction,
    modifier: Modifier = Modifier,
) {
    /**
     * When enabled is false, clicks are ignored but the colour stays as given; Role.Button makes
     * screen readers announce the text as a button.
     */
    Text(
        text = state.text,
        modifier = modifier.clickable(enabled = state.enabled, role = Role.Button, onClick = action.onClick),
        style = state.style,
        color = state.color,
        textDecoration = state.decoration,
    )
}
