/*
 * Draws a short text label as a rounded tag, with the caller choosing the text and both colours
 * while the corner radius, insets and type style come from fixed design tokens; a private preview
 * renders one sample.
 */
package com.bralenor.dompiecraftdsm.atoms.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The caller's modifier comes first in the chain, so any size or offset it sets applies outside
 * the background and padding.
 */
@Composable
fun TagStyleB(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color
) {
    // Background is applied before padding, so the coloured rounded shape also covers the insets;
    // reversing them would hug the glyphs.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(DomSize.large)
            )
            .padding(
                horizontal = DomSize.small,
                vertical = DomSize.tiny
            ),
        color = textColor,
        style = DomTextStyle.labelLabel5Bold,
    )
}


/**
 * Excluded from the coverage report and shown only in the IDE preview.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = false, widthDp = 360, showSystemUi = true)
@Composable
private fun TagStyleBPreview() {
    TagStyleB(
        text = "Available in Large only.",
        textColor = DomColor.text300,
        backgroundColor = DomColor.regularPrimaryBackground
    )
}
