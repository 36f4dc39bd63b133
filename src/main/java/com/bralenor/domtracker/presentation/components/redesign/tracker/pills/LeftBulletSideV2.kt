/*
 * Draws the left end of a tracker pill as a Compose component: a weighted Box whose background is
 * a custom bullet-shaped path, with the step's title centered inside. Colour and text style both
 * come from TrackerPillAppearanceV2 for the given step. The path is built from the Box's size and
 * drawn in the draw phase, and a blur is added only when the step reports it is in progress. Three
 * previews render the component for different order statuses.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW_OFFSET
import com.bralenor.dompiecraftdsm.components.tracker.CORNER_RADIUS
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.drawBlurEffect
import com.bralenor.dompiecraftdsm.extensions.colorRes
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.PreviewAllScreens
import com.bralenor.domtracker.extension.getLeftBulletPath

/**
 * `LeftBulletSideV2` is a composable function that represents the
 * left bullet side of a tracker pill (version 2).
 *
 * @param step TrackerStep representing the step to be displayed.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RowScope.LeftBulletSideV2(
    step: TrackerStep
) {

    // The title is both the visible text and the suffix of both test tags, so two steps with the
    // same title get identical tags.
    val label = step.getTitle()
    val pillAppearance = TrackerPillAppearanceV2()
    val textStyles = pillAppearance.getTextStyle(step)

    // Read once during composition and captured by both the draw lambda and the semantics block,
    // so the painted fill and the recorded colorRes always match.
    val baseColor = pillAppearance.getBackgroundColor(step)


    // weight is a Row modifier, which is why this function is a RowScope extension and can only be
    // called inside a Row.
    Box(
        modifier = Modifier
            .weight(weight = 1F, fill = true)
            .width(width = DomSize.XXLarge)
            .drawBehind {
                // Runs in the draw phase with the Box's current size, so the path is rebuilt on
                // each draw rather than in composition.
                drawLeftBulletBehind(step, baseColor)
            }
            .semantics(mergeDescendants = false) {
                colorRes = baseColor
                // The node keeps baseColor as a semantics value but is marked invisible to
                // accessibility users.
                invisibleToUser()
            }
            .testTag(tag = "TrackerPillLeftSideV2$label"),
        contentAlignment = Alignment.Center
    ) {
        // Filling the width lets the style's textAlign, not the Box's center alignment, decide
        // horizontal placement.
        Text(
            modifier = Modifier.fillMaxWidth()
                .testTag(tag = "TrackerPillLeftSideTextV2$label"),
            text = label,
            style = textStyles,
            textAlign = textStyles.textAlign,
        )
    }
}

/**
 * Extension function for DrawScope to draw the left bullet background
 * based on the step. Adds a blur effect if the step is in progress.
 *
 * @param step The current step used to determine background drawing logic.
 */
private fun DrawScope.drawLeftBulletBehind(
    step: TrackerStep,
    baseColor: Color
) {
    // Pass original DrawScope attributes down into the Path calculations
    val leftBulletPath = getLeftBulletPath(
        ASKEW.toPx(),
        ASKEW_OFFSET.toPx(),
        this.size,
        CORNER_RADIUS.toPx(),
    )

    // Both branches paint the same solid fill, and the in-progress branch then layers a blur drawn
    // along the same path on top of it.
    if (step.isInProgress()) {
        drawPath(path = leftBulletPath, color = baseColor)
        drawBlurEffect(baseColor) {
            // The paint comes from drawBlurEffect as it and is drawn on the raw canvas, which
            // accepts a Paint object.
            drawContext.canvas.drawPath(path = leftBulletPath, paint = it)
        }
    } else {
        drawPath(path = leftBulletPath, color = baseColor)
    }
}

@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun LeftBulletInProgressPreview() {
    // The 90dp end padding narrows the space that weight(1F) lets the pill fill.
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .padding(start = 0.dp, end = 90.dp)
    ) {
        LeftBulletSideV2(
            step = TrackerStep.CarryoutMakeStep(OrderStatus.OVEN),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewAllScreens
private fun LeftBulletPreview() {
    Row(
        modifier = Modifier
    ) {
        LeftBulletSideV2(
            step = TrackerStep.CarryoutMakeStep(OrderStatus.BEING_TAKEN)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun LeftBulletCompletedPreview() {
    Row(
        modifier = Modifier
    ) {
        LeftBulletSideV2(
            step = TrackerStep.CarryoutMakeStep(OrderStatus.COMPLETE)
        )
    }
}
