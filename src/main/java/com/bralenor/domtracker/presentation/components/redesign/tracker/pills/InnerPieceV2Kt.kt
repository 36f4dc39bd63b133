/*
 * Draws one weighted segment of a tracker pill row for a TrackerStep. The step supplies its title,
 * and TrackerPillAppearanceV2 maps the step to a text style and a background color. Behind a
 * centered Text, the code fills the skewed outline from getInnerPiecePath, and an in-progress step
 * also gets a blur pass over that same outline. Semantics record the color and mark the segment as
 * a heading, and the test tags carry the title. Two previews render the segment for two order
 * statuses.
 */
@file:JvmName("InnerPieceV2Kt")

package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW_OFFSET
import com.bralenor.dompiecraftdsm.components.tracker.CORNER_RADIUS
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.drawBlurEffect
import com.bralenor.dompiecraftdsm.extensions.setColorRes
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.extension.getInnerPiecePath

/**
 * This must be called from a Row, since weight(1f) comes from RowScope; the segment splits the
 * leftover width evenly with its weighted siblings.
 */
@Composable
fun RowScope.InnerPieceV2(
    step: TrackerStep,
) {
    val title = step.getTitle()
    val rowStyle = TrackerPillAppearanceV2()
    val textStyle =
        rowStyle.getTextStyle(step)
    val backgroundColor = rowStyle.getBackgroundColor(step)
    Box(
        modifier = Modifier
            .weight(weight = 1f)
            .height(DomSize.XXLarge)
            .drawBehind {
                // The path is rebuilt on every draw from the box's current size, so it tracks the
                // measured width and the DomSize.XXLarge height. The dp constants are turned into
                // pixels with the draw scope's density.
                val borderPath =
                    getInnerPiecePath(
                        skewed = ASKEW.toPx(),
                        skewedOffset = ASKEW_OFFSET.toPx(),
                        size = size,
                        cornerRadius = CORNER_RADIUS.toPx()
                    )
                // Both branches fill the same path. Only the in-progress case adds the blur, and
                // it draws borderPath straight onto the canvas so the glow follows the exact
                // outline.
                if (step.isInProgress) {
                    drawPath(
                        path = borderPath,
                        color = backgroundColor,
                    )
                    drawBlurEffect(backgroundColor) { paint ->
                        drawContext.canvas.drawPath(borderPath, paint)
                    }
                } else {
                    drawPath(
                        path = borderPath,
                        color = backgroundColor,
                    )
                }
            }
            .semantics {
                // Keeping the color in semantics lets tests check it. heading() makes each segment
                // a heading for accessibility navigation.
                setColorRes(backgroundColor)
                heading()
            }
            .testTag("TrackerPillInnerPieceV2$title"),
        contentAlignment = Alignment.Center
    ) {
        // The title is also the suffix of both test tags, so tags tell segments apart only when
        // their titles differ.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .testTag("TrackerPillInnerPieceTextV2$title"),
            textAlign = textStyle.textAlign,
            style = textStyle
        )
    }
}

/**
 * This preview shows a carryout make step at OrderStatus.OVEN inside a Row with padding. The
 * annotation keeps it out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun InnerPieceV2InProgressPreview() {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 30.dp,
                vertical = 4.dp
            )
    ) {
        InnerPieceV2(
            step = TrackerStep.CarryoutMakeStep(OrderStatus.OVEN),
        )
    }
}

/**
 * This preview shows the same segment at ROUTING_STATION in a Row without padding, for comparison
 * with the preview above.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun InnerPieceV2CompletedPreview() {
    Row {
        InnerPieceV2(
            step = TrackerStep.CarryoutMakeStep(OrderStatus.ROUTING_STATION),
        )
    }
}
