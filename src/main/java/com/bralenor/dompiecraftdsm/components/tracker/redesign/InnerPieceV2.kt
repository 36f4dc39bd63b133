/*
 * Draws one step of the redesigned tracker as a pill cell inside a Row: a slanted path painted
 * behind the step title. TrackerPillAppearanceV2 supplies the text style and a solid colour. The
 * theme options may supply a brush for the step's pill state. An in-progress step painted with the
 * solid colour also gets a glow from drawBlurEffect. The previews show a carryout make step at two
 * order statuses.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW_OFFSET
import com.bralenor.dompiecraftdsm.components.tracker.CORNER_RADIUS
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.drawBlurEffect
import com.bralenor.dompiecraftdsm.extensions.getInnerPiecePathV2
import com.bralenor.dompiecraftdsm.extensions.setColorRes
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillBackgroundBrush
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Needs RowScope for weight. The test tags embed the step title, so two steps with the same title
 * in one tree get the same tags.
 */
@Composable
fun RowScope.InnerPieceV2(
    step: TrackerStep,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    val title = step.getTitle()

    val appearance = TrackerPillAppearanceV2()
    val textStyle = appearance.getTextStyle(step, options)
    // The same colour serves as the fallback fill, the glow colour and the value written to
    // semantics.
    val backgroundColor = appearance.getBackgroundColor(step, options)
    // Draws the pill background behind the title.
    Box(
        modifier = Modifier
            .weight(weight = 1f, fill = true)
            .width(DomSize.XXLarge)
            .drawBehind {
                // Rebuilt on each draw pass from the current size, with the slant values converted
                // to px at the current density.
                val path = getInnerPiecePathV2(
                    ASKEW.dp.toPx(),
                    ASKEW_OFFSET.dp.toPx(),
                    size,
                    CORNER_RADIUS.toPx(),
                )
                val pillState = step.getPillState()
                // The brush size truncates the float size to whole pixels. When the theme returns
                // null, the solid backgroundColor is used instead.
                val brush = options.trackerPillBackgroundBrush(
                    pillState,
                    IntSize(size.width.toInt(), size.height.toInt()),
                )
                when (brush) {
                    null -> drawPath(path, backgroundColor)
                    else -> drawPath(
                        path = path,
                        brush = brush,
                    )
                }
                // The glow is drawn after the fill and is skipped whenever a brush was used.
                if (brush == null && step.isInProgress()) {
                    drawBlurEffect(color = backgroundColor) { paint ->
                        drawContext.canvas.drawPath(path, paint)
                    }
                }
            }
            .semantics(mergeDescendants = false) {
                // hideFromAccessibility keeps the node away from accessibility services while it
                // stays in the semantics tree that tests read.
                setColorRes(backgroundColor)
                hideFromAccessibility()
            }.testTag("TrackerPillInnerPieceV2$title"),
    ) {
        // The Text fills the whole box and passes the style's textAlign as an explicit argument.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxSize()
                .testTag("TrackerPillInnerPieceTextV2$title"),
            textAlign = textStyle.textAlign,
            style = textStyle,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun InnerPieceV2CompletedPreview() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // ROUTING_STATION ranks after OVEN, the status used by the next preview.
        InnerPieceV2(TrackerStep.CarryoutMakeStep(orderStatus = OrderStatus.ROUTING_STATION))
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun InnerPieceV2InProgressPreview() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(
            horizontal = 30.dp,
            vertical = 4.dp,
        )
    ) {
        InnerPieceV2(
            step = TrackerStep.CarryoutMakeStep(orderStatus = OrderStatus.OVEN),
        )
    }
}
