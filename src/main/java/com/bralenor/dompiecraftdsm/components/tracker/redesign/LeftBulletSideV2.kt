/*
 * Draws the left, skewed half of a tracker pill for one TrackerStep and writes the step's title
 * over it. The composable gets the title, text style and background color for the step and theme,
 * then builds the bullet path in drawBehind from the box's current size. It fills that path with a
 * theme brush when one exists and otherwise with the flat color. It must be called inside a Row
 * because it uses RowScope weight. Three previews render it with complete, oven and being-taken
 * statuses.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.compose.foundation.layout.Arrangement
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
import com.bralenor.dompiecraftdsm.extensions.getLeftBulletPathV2
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillBackgroundBrush
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.PreviewAllScreens

@ExcludeFromJacocoGeneratedReport
@Composable
private fun LeftBulletCompletedPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LeftBulletSideV2(
            step = TrackerStep.CarryoutMakeStep(
                orderStatus = OrderStatus.COMPLETE,
            ),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun LeftBulletInProgressPreview() {
    // The 90.dp end padding keeps the preview pill from reaching the row's right edge.
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .padding(start = 0.dp, end = 90.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LeftBulletSideV2(
            step = TrackerStep.CarryoutMakeStep(
                orderStatus = OrderStatus.OVEN,
            ),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun LeftBulletPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LeftBulletSideV2(
            step = TrackerStep.CarryoutMakeStep(
                orderStatus = OrderStatus.BEING_TAKEN,
            ),
        )
    }
}

@Composable
fun RowScope.LeftBulletSideV2(
    step: TrackerStep,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    val title = step.getTitle()
    // Style and color come from one appearance object for the same step and theme, so the text and
    // the fill stay matched.
    val trackerPillAppearance = TrackerPillAppearanceV2()
    val textStyle = trackerPillAppearance.getTextStyle(item = step, themeOption = options)
    val backgroundColor = trackerPillAppearance.getBackgroundColor(item = step, themeOption = options)

    Box(
        modifier = Modifier
            .weight(1f)
            .width(DomSize.XXLarge)
            .drawBehind {
                // The path is rebuilt on every draw pass from the live size, with the skew and its
                // offset converted from dp to pixels; CORNER_RADIUS is converted with toPx
                // directly.
                val path = getLeftBulletPathV2(
                    skewed = ASKEW.dp.toPx(),
                    skewedOffset = ASKEW_OFFSET.dp.toPx(),
                    size = size,
                    cornerRadiusPx = CORNER_RADIUS.toPx(),
                )
                // The brush is sized to the pill's whole pixel size, with fractions truncated: a
                // 120.7 x 40.2 area gives IntSize(120, 40).
                val brush = options.trackerPillBackgroundBrush(
                    pillState = step.getPillState(),
                    size = IntSize(size.width.toInt(), size.height.toInt()),
                )

                // A non-null brush replaces the flat background color entirely.
                if (brush != null) {
                    drawPath(path = path, brush = brush)
                } else {
                    drawPath(path, color = backgroundColor)
                }

                // Only flat-color pills of in-progress steps get the blur, which is drawn after
                // the fill and reuses the same path through the supplied paint, so brush-filled
                // pills never show it.
                if (brush == null && step.isInProgress()) {
                    drawBlurEffect(backgroundColor) { paint ->
                        drawContext.canvas.drawPath(path, paint)
                    }
                }
            }
            .semantics(mergeDescendants = false) {
                // The fill color is recorded under colorRes in semantics, and invisibleToUser
                // hides the decorative box from accessibility services.
                colorRes = backgroundColor
                invisibleToUser()
            }
            .testTag("TrackerPillLeftSideV2$title"),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The text fills the pill's height, sits at the start edge through CenterStart, and takes
        // its alignment from the chosen style.
        Text(
            title,
            modifier =
                Modifier
                    .fillMaxHeight()
                    .testTag("TrackerPillLeftSideTextV2$title"),
            style = textStyle,
            textAlign = textStyle.textAlign,
        )
    }
}
