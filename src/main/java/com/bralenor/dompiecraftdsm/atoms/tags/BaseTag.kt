/*
 * Renders a short text label centered in a shaped box with a background, a border and an optional
 * glow, all read from one BaseTagData. An outer Box carries the caller's outerModifier and the
 * test tag. The inner Box builds the background, glow and border, then appends the caller's
 * modifier. A non-null gradientColor takes over both the border and the text fill; otherwise
 * borderColor and textColor are used.
 */
package com.bralenor.dompiecraftdsm.atoms.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

import java.util.Locale

const val BASE_TAG: String = "baseTag"

@Composable
fun BaseTag(
    modifier: Modifier = Modifier,
    outerModifier: Modifier = Modifier,
    data: BaseTagData = BaseTagDefaults.data
) = with(data) {
    Box(modifier = outerModifier.testTag(BASE_TAG), contentAlignment = Alignment.Center) {
        // Because the caller's modifier is appended after the background and border, padding
        // passed in lands inside the coloured shape. The preview's small horizontal and tiny
        // vertical padding therefore widen the tag around its text.
        Box(
            modifier = addGlow(
                modifier = Modifier.background(backgroundColor, shape),
                glowColor,
                shape
            )
                .run {
                    // When a gradient brush is present, it replaces the solid borderColor for the
                    // border.
                    gradientColor?.let {
                        border(borderWidth, it, shape)
                    } ?: border(borderWidth, borderColor, shape)
                }
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            // The text fill follows the same rule as the border: the gradient brush wins over
            // textColor whenever gradientColor is non-null.
            Text(
                text = text.applyUppercase(uppercased),
                modifier = Modifier.testTag("tagTextTag"),
                style = gradientColor?.run { textStyle.copy(brush = gradientColor) }
                    ?: textStyle.copy(color = textColor)
            )
        }
    }
}

// Chains the glow (or the modifier itself when no glow color is set) onto the given modifier.
@Composable
private fun addGlow(modifier: Modifier, glowColor: Color?, shape: Shape) =
    modifier.then(glowColor?.let { modifier.glow(it, shape = shape) } ?: modifier)

/**
 * Locale.ROOT makes the uppercase result independent of the device language.
 */
private fun String.applyUppercase(uppercased: Boolean): String =
    if (uppercased) uppercase(Locale.ROOT) else this

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun BaseTagPreview() = Column(
    modifier = Modifier
        .background(DomColor.black, RectangleShape)
        .padding(DomSize.small),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    BaseTag(
        modifier = Modifier.padding(horizontal = DomSize.small, vertical = DomSize.tiny),
        data = BaseTagDefaults.data.copy(text = "Base Tag")
    )
}
