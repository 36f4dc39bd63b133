/*
 * Draws one tracker step as a weighted pill segment: a bullet-shaped path, turned half a turn
 * about the box center, filled with a state-dependent color, with the step title centered on top.
 * TrackerPillAppearanceV2 supplies the fill color and text style from the step's pill state.
 * getRightBulletPath builds the outline from the box size on each draw pass. Steps marked in
 * progress also get a blur drawn with the same path and color.
 */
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
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.t
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW_OFFSET
import com.bralenor.dompiecraftdsm.components.tracker.CORNER_RADIUS
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.drawBlurEffect
import com.bralenor.dompiecraftdsm.extensions.setColorRes
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.PreviewAllScreens
import com.bralenor.domtracker.extension.getRightBulletPath

/**
 * Rotation in degrees applied about the box center, so the path from getRightBulletPath is drawn
 * turned through that point rather than as built.
 */
const val VIEW_ROTATION = 180f

/**
 * Renders the right bullet pill side for a tracker step.
 */
@Composable
fun RowScope.RightBulletSideV2(
    step: TrackerStep,
) {
    val text = step.title
    val appearance = TrackerPillAppearanceV2()
    // getBackgroundColor is @Composable, so the color is resolved here during composition and
    // captured by the semantics and drawBehind lambdas, which cannot call it.
    val backgroundColor = appearance.getBackgroundColor(step)
    val textStyle = appearance.getTextStyle(step)

    Box(
        modifier = Modifier
            .weight(1f)
            .height(DomSize.xXLarge)
            .semantics {
                // Places the background color into this node's semantics through setColorRes, next
                // to the test tag.
                setColorRes(backgroundColor)
                t.e(this)
            }
            .drawBehind {
                // The path is rebuilt on each draw from the current size, so it follows resizing;
                // the Dp constants are converted to pixels with the draw scope's density.
                val path = getRightBulletPath(
                    ASKEW.toPx(),
                    ASKEW_OFFSET.toPx(),
                    size,
                    CORNER_RADIUS.toPx(),
                )
                // Read before withTransform so the pivot is the box's own center point.
                val center = this.center
                // The bullet path is drawn rotated half a turn around the pill's center
                withTransform({
                    rotate(
                        degrees = VIEW_ROTATION,
                        pivot = center,
                    )
                }) {
                    // The fill and the optional blur both run inside the rotated block, so they
                    // share the same turned geometry.
                    drawPath(
                        path = path,
                        color = backgroundColor,
                    )
                    // Only in-progress steps get the blur; every other step shows just the flat
                    // fill.
                    if (step.isInProgress) {
                        drawBlurEffect(
                            color = backgroundColor,
                        ) { paint ->
                            drawContext.canvas.drawPath(path, paint)
                        }
                    }
                }
            }
            .testTag("TrackerPillRightSideV2$text"),
    ) {
        // The text fills the box width, and its alignment comes from the style, where getTextStyle
        // sets Center.
        Text(
            text = text,
            style = textStyle,
            textAlign = textStyle.textAlign,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("TrackerPillRightSideTextV2$text"),
        )
    }
}

/**
 * This is the only preview in this file that carries PreviewAllScreens.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun RightBulletInProgressPreview() {
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .padding(start = 90.dp, end = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RightBulletSideV2(
            step = TrackerStep.DeliveryMmmStep(OrderStatus.BEING_TAKEN),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RightBulletCompletedPreview() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RightBulletSideV2(
            step = TrackerStep.DeliveryMakeStep(OrderStatus.BEING_TAKEN),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RightBulletPreview() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RightBulletSideV2(
            step = TrackerStep.DeliveryMakeStep(OrderStatus.OVEN),
        )
    }
}
