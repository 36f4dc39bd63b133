@file:JvmName("RowScopeExtKt")

package com.bralenor.domtracker.extension

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

fun getInnerPiecePath(
    skewed: Float,
    skewedOffset: Float,
    size: Size,
    cornerRadius: Float
) = Path().apply {
    // The path spans skewedOffset past both edges: with size.width 100, skewed 10 and skewedOffset
    // 4, the top runs from x 4 to x 106 and the bottom starts at x -4.
    val width = size.width + skewed - skewedOffset
    val height = size.height
    // The final inner piece shape will be
    // __ .._ __
    // |        |\
    // \_      _/_|
    // Like the following figure [position clockwise from up left of the shape]
    // p1______p2
    // |        |\
    // |   s    | q1
    // |        |/ q2
    // p4_____p3


    moveTo(skewedOffset, 0f) // p1
    lineTo(width - cornerRadius, 0f) // p2 - cornerRadius

    // upper right corner
    cubicTo(
        width - cornerRadius,
        0f,
        width,
        0f,
        width,
        0f + cornerRadius
    )
    // The right edge slants left by skewed, so with the numbers above it ends at x 96 on the
    // bottom line.
    lineTo(width - skewed, height) // p3

    lineTo(-skewedOffset, height) // p4

    // bottom left corner
    cubicTo(
        -skewedOffset + cornerRadius,
        height,
        -skewedOffset,
        height,
        -skewedOffset,
        height - cornerRadius,
    )
    // Closing at skewedOffset - cornerRadius / 2 rather than at the start point leaves a short
    // flat join on the top edge next to p1.
    lineTo((skewedOffset - (cornerRadius / 2)), 0f) // p1
    close()
}

fun getLeftBulletPath(
    skewed: Float,
    skewedOffset: Float,
    size: Size,
    cornerRadius: Float
) = Path().apply {
    val width = size.width
    val radius = size.height / 2
    val rectSize = Size(radius, radius) // Rect size
    // A square of side size.height placed at the origin, so the 180 degree arc from 90 degrees
    // traces the left half of a circle of radius height / 2.
    val rect = Rect(0f, 0f, rectSize.width + radius, rectSize.height + radius) // Rect that wrap the semicircle arc

    val height = size.height
    // The top edge is extended by skewed - skewedOffset, which keeps its corner in line with the
    // slanted right edge ending at width - skewedOffset.
    val bulletWidth = width + skewed - skewedOffset

    // Draw the left half of the circle, from the bottom to the top of the rect
    arcTo(rect, 90f, 180f, false)

    // upper right corner
    lineTo(bulletWidth - cornerRadius, 0f) // q1 - cornerRadius
    cubicTo(
        bulletWidth - cornerRadius,
        0f,
        bulletWidth,
        0f,
        bulletWidth,
        0f + cornerRadius
    )

    lineTo(width - skewedOffset, height) // q2
    close()
}

fun getRightBulletPath(
    skewed: Float,
    skewedOffset: Float,
    size: Size,
    cornerRadius: Float
) = Path().apply {
    val radius = size.height / 2
    val rectSize = Size(radius, radius) // Rect size
    val rect =
        Rect(0f, 0f, rectSize.width + radius, rectSize.height + radius) // Rect that wrap the semicircle arc

    val height = size.height
    // Unlike the left bullet, skewedOffset is subtracted at each use below instead of here, so the
    // top corner ends at size.width + skewed - skewedOffset.
    val bulletWidth = size.width + skewed

    // Draw the left half of the circle, from the bottom to the top of the rect
    arcTo(rect, 90f, 180f, false)

    // upper right corner
    lineTo(bulletWidth - cornerRadius - skewedOffset, 0f) // q1 - cornerRadius
    cubicTo(
        bulletWidth - cornerRadius - skewedOffset,
        0f,
        bulletWidth - skewedOffset,
        0f,
        bulletWidth - skewedOffset,
        0f + cornerRadius
    )
    // The bottom edge ends cornerRadius / 2 past width - skewedOffset, which makes the right
    // bullet's slant slightly less steep than the left bullet's.
    lineTo((size.width - skewedOffset) + (cornerRadius / 2), height)
    close()
}
