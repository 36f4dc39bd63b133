/*
 * Renders a text label on a background painted with HorizontalStretchShape, taking colours, text
 * style, per-side padding and both corner offsets from a HorizontallyStretchBadgeData. The box
 * wraps its content, so the text plus its padding sets the shape's size. The slanted outline is
 * rebuilt from the Dp corners on every composition. A preview composable shows one sample
 * configuration.
 */
package com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun HorizontallyStretchBadge(
    data: HorizontallyStretchBadgeData,
    modifier: Modifier = Modifier
) {
    // The shape's top edge reaches topEnd beyond the box's right side, so the painted area can
    // extend past the measured bounds.
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = data.backgroundColor,
                shape = HorizontalStretchShape(data.corners.topStart, data.corners.topEnd)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is set per side from data.textPadding and sits inside the background, so larger
        // padding grows the painted shape.
        Text(
            text = data.text,
            modifier = Modifier.padding(
                start = data.textPadding.start,
                top = data.textPadding.top,
                end = data.textPadding.end,
                bottom = data.textPadding.bottom
            ),
            color = data.textColor,
            style = data.textStyle
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun HorizontallyStretchBadgePreview() {
    HorizontallyStretchBadge(
        data = HorizontallyStretchBadgeData(
            text = "Just For You".uppercase(),
            textColor = DomColor.white,
            textStyle = DomTextStyle.labelLabel4Italic,
            backgroundColor = DomColor.blue,
            textPadding = HorizontallyStretchBadgeTextPadding(
                start = DomSize.xSmall,
                end = DomSize.tiny,
                top = DomSize.tiny,
                bottom = DomSize.tiny,
            ),
            corners = HorizontallyStretchBadgeCorners(DomSize.tiny, DomSize.tiny)
        )
    )
}
