/*
 * Draws the tracker's canceled-order pill: a full-width, fixed-height capsule with centered,
 * localized canceled text over a themed background, with a blurred glow painted behind it. The
 * rounded shape is created once and used both for the glow outline and for the transparent Card,
 * so the glow and the card edges line up. Each theme helper gets a base color, red or white, and
 * the chosen TrackerThemeOptions decides the final colors. Two previews render the pill with the
 * default and golden themes.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.CANVAS_HEIGHT
import com.bralenor.dompiecraftdsm.components.tracker.drawBlurEffect
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.tracker.backgroundModifier
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillCanceledBlurColor
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillTextColorActive
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Preview of the pill with the default theme options.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerCompletedPreview() {
    Column(
        modifier = Modifier.padding(10.dp),
    ) {
        TrackerPillCanceled()
    }
}

/**
 * Preview of the same pill with the golden theme, for side-by-side comparison.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerCompletedPreviewGolden() {
    Column(
        modifier = Modifier.padding(10.dp),
    ) {
        TrackerPillCanceled(TrackerThemeOptions.GOLDEN)
    }
}

/**
 * Renders the canceled state pill for the home screen tracker.
 *
 * @param options UI customization for colors and gradients.
 */
@Composable
fun TrackerPillCanceled(
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    // Corner radius equals the full pill height, so both ends are drawn as semicircles.
    val shape = RoundedCornerShape(CANVAS_HEIGHT.dp)

    // Padding comes before height and drawBehind, so the glow and the card are both inset by
    // DomSize.small on each side and drawn in the same padded area.
    val modifier = Modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) { }
        .padding(
            horizontal = DomSize.small,
            vertical = 0.dp,
        )
        .height(CANVAS_HEIGHT.dp)
        .drawBehind {
            // The outline is rebuilt from the current draw size and layout direction on every
            // draw, so the glow follows the card's actual bounds.
            drawBlurEffect(options.trackerPillCanceledBlurColor(DomColor.red)) { paint ->
                // Paints the pill outline with the blur paint
                drawContext.canvas.drawOutline(shape.createOutline(size, layoutDirection, this), paint)
            }
        }
        .testTag("TrackerPillCanceledV2")

    // The transparent container leaves the background to the theme modifier below and keeps the
    // glow drawn behind visible.
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        ),
    ) {
        // Local alias so the theme calls below can read color.red and color.white.
        val color = DomColor

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(options.backgroundModifier(color.red))
                .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.Center,
        ) {
            // The same string is used for the visible text and its content description, so screen
            // readers announce what is shown.
            val text = cmsString(DOMCMSEnumKeys.ORDER_CANCELED)
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth()
                    .testTag("TrackerPillCanceledTextV2")
                    .semantics(mergeDescendants = true) { contentDescription = text },
                color = options.trackerPillTextColorActive(color.white),
                textAlign = TextAlign.Center,
                style = DomTextStyle.labelLabel4,
            )
        }
    }
}
