/*
 * Draws the right-hand end of a tracker pill as a box inside a Row. TrackerPillAppearanceV2
 * supplies the fill colour and text style for the step's pill state. The draw phase builds a
 * bullet-shaped path from the box size, turns it 180 degrees and fills it with either a theme
 * brush or the flat colour. The step title is centred on top. The previews place the component in
 * a Row.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW
import com.bralenor.dompiecraftdsm.components.tracker.ASKEW_OFFSET
import com.bralenor.dompiecraftdsm.components.tracker.CORNER_RADIUS
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.drawBlurEffect
import com.bralenor.dompiecraftdsm.extensions.colorRes
import com.bralenor.dompiecraftdsm.extensions.getRightBulletPathV2
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillBackgroundBrush
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.PreviewAllScreens

/**
 * Degrees passed to DrawScope.rotate, which turns the drawing about the centre of the box.
 */
internal const val VIEW_ROTATION = 180f

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RightBulletCompletedPreview() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RightBulletSideV2(TrackerStep.DeliveryMakeStep(OrderStatus.BEING_TAKEN))
    }
}


@PreviewAllScreens
@ExcludeFromJacocoGeneratedReport
@Composable
private fun RightBulletInProgressPreview() {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 4.dp).padding(start = 90.dp, end = 0.dp)) {
        RightBulletSideV2(TrackerStep.DeliveryMmmStep(OrderStatus.BEING_TAKEN))
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RightBulletPreview() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RightBulletSideV2(TrackerStep.DeliveryMakeStep(OrderStatus.OVEN))
    }
}

/**
 * Needs a RowScope receiver because the box uses weight. The defaults of theme options apply
 * unless a caller passes other options.
 */
@Composable
fun RowScope.RightBulletSideV2(
    step: TrackerStep,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    // The title is both the shown text and the suffix of both test tags, so two steps with the
    // same title get the same tags.
    val name = step.getTitle()
    // The appearance object holds no state; only the step's pill state and the options decide
    // colour and style.
    val appearance = TrackerPillAppearanceV2()
    val backgroundColor = appearance.getBackgroundColor(step, options)
    val textStyle = appearance.getTextStyle(step, options)

    Box(
        modifier = Modifier
            .weight(1f, true)
            .width(DomSize.XXLarge)
            .semantics {
                // Stores the computed fill colour in semantics so it can be read from the node,
                // while invisibleToUser hides the node from accessibility services.
                colorRes = backgroundColor
                invisibleToUser()
            }
            .drawBehind {
                // The path is rebuilt on each draw from the current size in pixels, so it follows
                // any change in the box size.
                val path = getRightBulletPathV2(
                    ASKEW.dp.toPx(),
                    ASKEW_OFFSET.dp.toPx(),
                    size,
                    CORNER_RADIUS.toPx(),
                )
                // The bullet path is drawn mirrored so it points to the right
                rotate(VIEW_ROTATION) {
                    // The brush is sized to the same box and created inside the rotation, so any
                    // gradient turns with the path.
                    val brush = options.trackerPillBackgroundBrush(
                        step.getPillState(),
                        IntSize(size.width.toInt(), size.height.toInt()),
                    )
                    // A non-null theme brush replaces the flat background colour.
                    when (brush) {
                        null -> drawPath(path = path, color = backgroundColor)
                        else -> drawPath(path = path, brush = brush)
                    }
                    // The glow is added only for a flat-coloured step that is in progress. The
                    // paint from drawBlurEffect redraws the same path inside the same rotation.
                    if (brush == null && step.isInProgress()) {
                        drawBlurEffect(backgroundColor) { paint ->
                            drawContext.canvas.drawPath(path, paint)
                        }
                    }
                }
            }
            .testTag("TrackerPillRightSideV2$name"),
        contentAlignment = Alignment.Center,
    ) {
        // The text fills the box height and is centred horizontally by the style's textAlign.
        Text(
            text = name,
            modifier = Modifier
                .fillMaxHeight()
                .testTag("TrackerPillRightSideTextV2$name"),
            textAlign = textStyle.textAlign,
            style = textStyle,
        )
    }
}
