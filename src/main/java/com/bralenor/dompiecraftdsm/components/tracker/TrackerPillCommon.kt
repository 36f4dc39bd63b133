/*
 * Holds shared drawing helpers and dimensions for tracker pills. drawBlurEffect hands callers a
 * transparent paint that carries a shadow layer, so only a soft glow shows. drawShadowLine paints
 * a slanted band near the right edge. The two scale helpers wrap a draw block in a SCALE_FACTOR
 * enlargement, pivoted either at the left-middle point from getStart or at the centre after a
 * horizontal shift. The dp constants are converted with toPx inside each DrawScope, so results
 * follow the current density.
 */
package com.bralenor.dompiecraftdsm.components.tracker

import androidx.annotation.Dimension
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal fun DrawScope.drawBlurEffect(
    color: Color,
    drawBlock: DrawScope.(paint: Paint) -> Unit,
) {
    // The caller must draw through drawContext.canvas with this paint, because DrawScope draw
    // calls do not take a Paint.
    val paint = Paint()
    with(paint.asFrameworkPaint()) {
        // A transparent fill leaves only the shadow visible, and the zero offset centres the glow,
        // blurred by DomSize.XTiny, on the shape.
        setColor(Color.Transparent.toArgb())
        setShadowLayer(
            CUSTOM_SHADOW_RADIUS.toPx(),
            CUSTOM_SHADOW_OFFSET.toPx(),
            CUSTOM_SHADOW_OFFSET.toPx(),
            color.toArgb(),
        )
    }

    drawBlock(this@drawBlurEffect, paint)
}

internal fun DrawScope.drawShadowLine(shadowColor: Color = DomColor.ExtraDarkCool) {
    val borderOffset = marginBottomStart.toPx()
    val height = marginVertical.toPx()
    val actualWidth = LINE_WIDTH.dp.toPx()
    val askew = ASKEW.dp.toPx()
    // Horizontal start of the line, measured back from the right edge
    val startX = size.width - ASKEW_OFFSET.dp.toPx()
    // Traces a 4dp-wide parallelogram. At density 1 and a width of 100px, startX is 79, the bottom
    // edge runs from 79.8 to 83.8, and the top edge runs from 121 to 125, past the right edge.
    drawPath(
        path = Path().apply {
            moveTo(
                x = startX + borderOffset,
                y = size.height - height
            )
            lineTo(
                x = startX + actualWidth + borderOffset,
                y = size.height - height
            )
            lineTo(
                x = startX + actualWidth + askew,
                y = height
            )
            lineTo(
                x = startX + askew,
                y = height
            )
            close()
        },
        color = shadowColor,
    )
}

internal fun DrawTransform.getStart() =
    Offset(x = 0f, y = size.height / 2)

/**
 * Draws [drawBlock] scaled by [SCALE_FACTOR] around the vertical middle of the left edge.
 */
internal fun DrawScope.scaleSidePill(drawBlock: DrawScope.() -> Unit) {
    // Pivoting at (0, height/2) keeps the left-middle point fixed: with a height of 42px, the
    // point (10, 0) moves to (12, -4.2).
    withTransform({
        scale(
            scaleX = SCALE_FACTOR,
            scaleY = SCALE_FACTOR,
            pivot = getStart(),
        )
    }) {
        drawBlock()
    }
}

/**
 * Draws [drawBlock] shifted horizontally and scaled by [SCALE_FACTOR] around the center.
 *
 * @param left The horizontal offset applied before scaling.
 */
internal fun DrawScope.scaleSidePillWithOffset(
    left: Float,
    drawBlock: DrawScope.() -> Unit,
) {
    // The scale is nested inside the translation, so left is applied in unscaled pixels.
    withTransform({
        translate(
            left = left,
            top = 0f,
        )
        scale(
            scaleX = SCALE_FACTOR,
            scaleY = SCALE_FACTOR,
            pivot = center,
        )
    }) {
        drawBlock()
    }
}

// Size constants
internal const val SCALE_FACTOR = 1.2f

@get:Dimension(unit = Dimension.DP)
internal val ASKEW = 42f

@get:Dimension(unit = Dimension.DP)
internal val ASKEW_OFFSET = ASKEW / 2f

internal val CANVAS_HEIGHT = ASKEW
internal val CORNER_RADIUS = 2f.dp

private val LINE_WIDTH = 4f
private val marginVertical = 1.dp
private val marginBottomStart = 0.8.dp
private val CUSTOM_SHADOW_RADIUS = DomSize.XTiny
private val CUSTOM_SHADOW_OFFSET = 0.dp
