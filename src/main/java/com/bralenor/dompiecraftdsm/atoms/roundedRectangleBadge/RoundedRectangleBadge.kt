/*
 * Draws a short text label as an uppercase badge inside a rounded box, with every colour, size and
 * text style read from a RoundedRectangleBadgeData. One rounded shape is built from the data's
 * corner radius and passed to both glow layers, the fill and the border, so all four follow the
 * same outline. Test tags on the box and on the text let UI tests find each part.
 */
package com.bralenor.dompiecraftdsm.atoms.roundedRectangleBadge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.theme.DomColor

@Composable
fun RoundedRectangleBadge(data: RoundedRectangleBadgeData, modifier: Modifier = Modifier) {
    // The shape is built once and reused by every modifier below, so changing cornerRadius
    // reshapes the glows, fill and border together.
    val shape = RoundedCornerShape(data.cornerRadius)
    // The caller's modifier comes first. wrapContentSize then keeps the box sized to the padded
    // text. The two glow layers share a colour but use their own radius and alpha. The border is
    // chained after the background, so it draws over the fill.
    Box(modifier = modifier
        .wrapContentSize()
        .glow(
            color = data.glowColor,
            radius = data.primaryGlowRadius,
            alpha = data.primaryGlowAlpha,
            shape = shape,
        )
        .glow(
            color = data.glowColor,
            radius = data.secondaryGlowRadius,
            alpha = data.secondaryGlowAlpha,
            shape = shape,
        )
        .background(color = data.backgroundColor, shape = shape)
        .border(width = data.borderWidth, color = data.borderColor, shape = shape)
        .testTag(ROUNDED_RECTANGLE_BADGE_TAG)
        ) {
        // Uppercasing happens here, so data.text may hold any case. The four padding values are
        // copied one by one from textPadding.
        Text(
            text = data.text.uppercase(),
            modifier = Modifier
                .padding(start = data.textPadding.start,
                    top = data.textPadding.top,
                    end = data.textPadding.end,
                    bottom = data.textPadding.bottom)
                .testTag(ROUNDED_RECTANGLE_BADGE_TEXT_TAG),
            color = data.textColor,
            style = data.textStyle,
        )
    }
}

/**
 * Sets only the text and the background colour, so every other value comes from the data class
 * defaults.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun RoundedRectangleBadgePreview() {
    RoundedRectangleBadge(
        data = RoundedRectangleBadgeData(
            text = "Just For You",
            backgroundColor = DomColor.brandAccessibleRed,
        )
    )
}

/**
 * UI tests use these tags to look up the badge box and its text.
 */
const val ROUNDED_RECTANGLE_BADGE_TAG = "RoundedRectangleBadge"
const val ROUNDED_RECTANGLE_BADGE_TEXT_TAG = "RoundedRectangleBadgeText"
