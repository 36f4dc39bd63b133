/*
 * Draws the right end of a tracker pill: a weighted box in a Row whose background is a custom
 * path, with an optional one-line title centred on it. The shape is built by getRightBulletPath as
 * a left-rounded pill and turned 180 degrees about the box centre, so the round end faces right.
 * The box and title widths are measured after layout into remembered state and passed to
 * TrackerPillAppearance for the title offset, so in-progress items recompose once real sizes
 * exist. The previews wrap the component in a Row because it is a RowScope extension.
 */
package com.bralenor.dompiecraftdsm.components.tracker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.setColorRes
import com.bralenor.dompiecraftdsm.utils.PreviewAllScreens

/**
 * Minimum width passed to widthIn on the bullet box.
 */
private val MIN_WIDTH = 25.dp

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RightBulletCompletedPreview() {
    Row {
        RightBulletSide(
            item = TrackerPillItem.DeliveryItem(OrderStatus.BEING_TAKEN)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@PreviewAllScreens
@Composable
private fun RightBulletInProgressPreview() {
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .padding(start = 90.dp, end = 0.dp)
    ) {
        RightBulletSide(
            item = TrackerPillItem.DeliveryItem(OrderStatus.BEING_TAKEN)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RightBulletPreview() {
    Row {
        RightBulletSide(
            item = TrackerPillItem.DeliveryItem(OrderStatus.MAKELINE)
        )
    }
}


@Composable
fun RowScope.RightBulletSide(item: TrackerPillItem, showNewTrackir: Boolean = false) {
    val appearance = TrackerPillAppearance()
    val title = item.getTitle()
    val density = LocalDensity.current

    val backgroundColor = appearance.getBackgroundColor(item)
    val textStyle = appearance.getTextStyle()
    // Both widths start at 0.dp, so the first in-progress offset is computed from zeros and is
    // corrected only after the onGloballyPositioned callbacks write real sizes.
    var boxWidth by remember { mutableStateOf(0.dp) }
    var textWidth by remember { mutableStateOf(0.dp) }
    val hideTitle = item.hideTitle()
    // The branches are checked in order, so weight 2 applies only to an item that shows its title,
    // is not in progress, is not completed, and has showNewTrackir set.
    val weightModifier = when {
        hideTitle -> Modifier.weight(1f)
        item.isInProgress() -> Modifier.weight(1f)
        showNewTrackir && !item.isCompleted() -> Modifier.weight(2f)
        else -> Modifier.weight(1f)
    }
    Box(
        modifier = weightModifier
            .widthIn(min = MIN_WIDTH)
            .height(CANVAS_HEIGHT.dp)
            .semantics {
                setColorRes(backgroundColor)
                hideFromAccessibility()
            }
            .drawBehind {
                // The path is rebuilt in pixels on every draw from the box's current size.
                val path = getRightBulletPath(
                    skewed = ASKEW.dp.toPx(),
                    skewedOffset = ASKEW_OFFSET.dp.toPx(),
                    size = size,
                    cornerRadius = CORNER_RADIUS.toPx()
                )
                // The right bullet is drawn as the mirrored left shape
                rotate(VIEW_ROTATION) {
                    // Only in-progress items draw the path through scaleSidePill.
                    if (item.isInProgress()) {
                        scaleSidePill {
                            drawPath(path, backgroundColor)
                        }
                    } else {
                        drawPath(path, backgroundColor)
                    }
                }
            }
            .onGloballyPositioned {
                // Writing this state triggers recomposition, which rereads boxWidth for the title
                // offset below.
                boxWidth = with(density) { it.size.width.toDp() }
            }
            .testTag(TRACK_PILL_RIGHT_SIDE_TAG + title),
        contentAlignment = Alignment.Center
    ) {
        if (!hideTitle) {
            // For an in-progress item with a 100dp box and a 40dp title, the offset is -(120 - 40)
            // / 2 = -40dp. Any other item gets RIGHT_BULLET_REGULAR_OFFSET, which is 0dp.
            val rightBulletOffset = appearance.getRightBulletOffset(item, boxWidth, textWidth)
            Text(
                text = title,
                modifier = weightModifier
                    .fillMaxWidth()
                    .offset(x = rightBulletOffset)
                    .onGloballyPositioned {
                        textWidth = with(density) { it.size.width.toDp() }
                    }
                    .testTag(TRACK_PILL_RIGHT_SIDE_TEXT_TAG + title),
                textAlign = textStyle.textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = MAX_LINES,
                style = textStyle
            )
        }
    }
}

private const val MAX_LINES = 1

/**
 * The item title is appended to this tag, so pills with different titles get distinct tags.
 */
const val TRACK_PILL_RIGHT_SIDE_TAG = "TrackerPillRightSide"

const val TRACK_PILL_RIGHT_SIDE_TEXT_TAG = "TrackerPillRightSideText"

/**
 * Used with drawScope.rotate, which by default turns about the centre of the draw area, so the
 * mirrored shape stays in the same box.
 */
const val VIEW_ROTATION = 180f

/**
 * For a 100x20 size with skewed 6, skewedOffset 2 and cornerRadius 4: halfHeight is 10 and width
 * is 106. The arc sweeps the left half-circle from (10,20) up to (10,0). The top edge runs to
 * (100,0), the curve turns the corner down to (104,4), and the slanted edge ends at (100,20).
 * Close returns to (10,20). The top edge extends past the box by skewed, which makes the slant.
 */
fun getRightBulletPath(
    skewed: Float,
    skewedOffset: Float,
    size: Size,
    cornerRadius: Float,
): Path {
    val halfHeight = size.height / 2
    val width = size.width + skewed
    return Path()
        .apply {
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = 0f,
                    right = (halfHeight + halfHeight),
                    bottom = (halfHeight + halfHeight),
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 180f,
                forceMoveTo = false
            )
            lineTo(x = width - cornerRadius - skewedOffset, y = 0f)
            cubicTo(
                x1 = width - cornerRadius - skewedOffset,
                y1 = 0f,
                x2 = width - skewedOffset,
                y2 = 0f,
                x3 = width - skewedOffset,
                y3 = 0f + cornerRadius
            )
            lineTo(
                x = size.width - skewedOffset + (cornerRadius / 2),
                y = size.height
            )
            close()
        }
}
