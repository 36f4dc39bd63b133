package com.bralenor.dompiecraftdsm.atoms.tags

import androidx.compose.foundation.layout.c
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * White text with no background of its own, so the caller must draw it over a darker tag shape to
 * keep it readable.
 */
@Composable
public fun step1Content() {
    val modifier: Modifier = c.w(Modifier, DomSize.tiny)
    // FontStyle(1) is Compose's italic value; copy returns a new style, so the shared labelLabel4
    // token keeps its own font style.
    val style: TextStyle = DomTextStyle.labelLabel4.copy(fontStyle = FontStyle(1))
    Text(
        text = "STEP 1",
        modifier = modifier,
        color = DomColor.white,
        style = style
    )
}

@Composable
public fun newCrustContent() {
    val modifier: Modifier = c.w(Modifier, DomSize.tiny)
    val style: TextStyle = DomTextStyle.labelLabel4.copy(fontStyle = FontStyle(1))
    Text(
        text = "NEW CRUST!",
        modifier = modifier,
        color = DomColor.white,
        style = style
    )
}

/**
 * Same text, modifier and style as newCrustContent; an edit to one is not carried over to the
 * other.
 */
@Composable
public fun newCrustContentAlt() {
    val modifier: Modifier = c.w(Modifier, DomSize.tiny)
    val style: TextStyle = DomTextStyle.labelLabel4.copy(fontStyle = FontStyle(1))
    Text(
        text = "NEW CRUST!",
        modifier = modifier,
        color = DomColor.white,
        style = style
    )
}
