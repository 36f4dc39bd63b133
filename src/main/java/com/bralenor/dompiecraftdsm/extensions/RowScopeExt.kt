/*
 * Builds closed Compose Paths for the segments of a slanted bar: an inner piece and two end pieces
 * whose left side is a half-circle as tall as the bar. Each path runs right along the top edge,
 * rounds the top-right corner with a cubic curve, slants down to the bottom edge and then closes.
 * The top-right corner sits skewed to the right of the bottom-right one, and skewedOffset shifts
 * the edges left.
 */
package com.bralenor.dompiecraftdsm.extensions

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

fun getInnerPiecePathV2(skewed: Float, skewedOffset: Float, size: Size, cornerRadiusPx: Float): Path {
    // Example: width 100, skewed 10 and skewedOffset 4 give a top-right x of 106, and subtracting
    // skewed again gives a bottom-right x of 96.
    val outerRightEdgePx = size.width + skewed - skewedOffset
    // Height of pizza
    val heightPx = size.height
    val path = Path()
    // -------
    // | | | |
    // -------
    path.moveTo(skewedOffset, 0f)

    // Draw right edge
    path.lineTo(outerRightEdgePx - cornerRadiusPx, 0f)
    path.cubicTo(
        outerRightEdgePx - cornerRadiusPx,
        0f,
        outerRightEdgePx,
        0f,
        outerRightEdgePx,
        0f + cornerRadiusPx,
    )
    path.lineTo(outerRightEdgePx - skewed, heightPx - 0f)

    // Draw bottom edge
    path.lineTo(0f - skewedOffset, heightPx)
    path.cubicTo(
        0f - skewedOffset + cornerRadiusPx,
        heightPx,
        0f - skewedOffset,
        heightPx,
        0f - skewedOffset,
        heightPx - cornerRadiusPx
    )

    // The left edge reaches the top at skewedOffset minus half the corner radius, and close() then
    // joins that point to the start at skewedOffset.
    path.lineTo(skewedOffset - (cornerRadiusPx / 2), 0f)
    path.close()

    return path
}

fun getLeftBulletPathV2(skewed: Float, skewedOffset: Float, size: Size, cornerRadiusPx: Float): Path {
    val heightPx = size.height
    val pillHeightPx = heightPx / 2
    val pillRadiusPx = pillHeightPx
    val outerRightEdgePx = size.width + skewed - skewedOffset
    val path = Path()
    //  _____
    // / |   |
    // \_|___|
    val pillRect = Rect(
        left = 0f,
        top = 0f,
        right = pillRadiusPx * 2,
        bottom = pillHeightPx * 2,
    )
    // The arc runs from the bottom (90 degrees) around the left to the top (270 degrees), so it
    // ends at (height/2, 0), where the top edge begins.
    path.arcTo(
        rect = pillRect,
        startAngleDegrees = 90f,
        sweepAngleDegrees = 180f,
        forceMoveTo = false
    )

    // Draw right inner edge
    path.lineTo(outerRightEdgePx - cornerRadiusPx, 0f)
    path.cubicTo(
        outerRightEdgePx - cornerRadiusPx,
        0f,
        outerRightEdgePx,
        0f,
        outerRightEdgePx,
        0f + cornerRadiusPx,
    )
    path.lineTo(size.width - skewedOffset, heightPx - 0f)
    // Draw bottom edge
    path.close()

    return path
}

fun getRightBulletPathV2(skewed: Float, skewedOffset: Float, size: Size, cornerRadius: Float): Path {
    val heightPx = size.height
    val pillHeightPx = heightPx / 2
    val pillRadiusPx = pillHeightPx
    // skewedOffset is subtracted at each use instead of here, so the top-right x still matches the
    // left piece's.
    val outerRightEdgePx = size.width + skewed

    val path = Path()
    //   _____
    //  / |   \
    //  \_|___/
    val pillRect = Rect(
        left = 0f,
        top = 0f,
        right = pillRadiusPx * 2,
        bottom = pillHeightPx * 2
    )
    path.arcTo(pillRect, 90f, 180f, false)

    // Draw right outer edge
    path.lineTo(outerRightEdgePx - cornerRadius - skewedOffset, 0f)
    path.cubicTo(
        outerRightEdgePx - cornerRadius - skewedOffset,
        0f,
        outerRightEdgePx - skewedOffset,
        0f,
        outerRightEdgePx - skewedOffset,
        0f + cornerRadius,
    )
    path.lineTo(size.width - skewedOffset + (cornerRadius / 2), heightPx)
    path.close()
    return path
}
