package com.bralenor.dompiecraftdsm.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import androidx.compose.material3.Text as MaterialText

/**
 * Design-system text: a material text with the body style and primary text colour by default.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = DomColor.textPrimary,
    textStyle: TextStyle = DomTextStyle.bodyBody1,
) {
    MaterialText(text = text, modifier = modifier, color = color, style = textStyle)
}
