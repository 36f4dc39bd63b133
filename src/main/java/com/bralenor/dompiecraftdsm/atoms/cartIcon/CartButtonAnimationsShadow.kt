package com.bralenor.dompiecraftdsm.atoms.cartIcon

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Applies a colored shadow to a [Modifier] using the [Modifier.drawBehind] API.
 *
 * This function draws a shadow behind the composable, which can be styled with a specific color, 
 * opacity (alpha), radius, and offsets. It leverages the platform's native Canvas paint to apply 
 * the shadow layer, giving it rounded corners specified by [cornerRadius].
 *
 * @param color The base color of the shadow.
 * @param alpha The opacity level of the shadow layer (0.0f to 1.0f).
 * @param cornerRadius The radius applied to the corners of the shadow rectangle.
 * @param shadowRadius The blur radius of the shadow.
 * @param offsetY The vertical offset of the shadow.
 * @param offsetX The horizontal offset of the shadow.
 */
fun Modifier.coloredShadow(
    color: Color,
    alpha: Float,
    cornerRadius: Dp,
    shadowRadius: Dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
) = this.drawBehind {
    // Early exit if the shadow is completely transparent or has no radius.
    if (alpha <= SHADOW_MIN_ALPHA || shadowRadius <= SHADOW_MIN_RADIUS) {
        // Nothing is drawn here, so the composable keeps only its own content when alpha or blur
        // radius is zero or below.
        return@drawBehind
    }

    // Obtain the drawing canvas and create a paint object for the shadow layer.
    val canvas = drawContext.canvas
    // Compose Paint has no shadow-layer API, so the framework paint behind it is configured and
    // the Compose paint is what gets passed to drawRoundRect.
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()

    // Configure the framework paint with transparent color to draw the shape.
    val transparent = color.copy(alpha = SHADOW_TRANSPARENT_ALPHA)
    // The fill is fully transparent so only the shadow layer shows; the rectangle itself must
    // still be drawn to produce it.
    frameworkPaint.color = transparent.toArgb()

    // Apply a shadow layer using the exact RGBA color and specified offsets/blur.
    frameworkPaint.setShadowLayer(
        shadowRadius.toPx(),
        offsetX.toPx(),
        offsetY.toPx(),
        color.copy(alpha = alpha).toArgb()
    )

    // Draw a rounded rectangle matching the dimensions of the composable to trigger the shadow.
    canvas.drawRoundRect(
        SHADOW_DRAW_LEFT,
        SHADOW_DRAW_TOP,
        this.size.width,
        this.size.height,
        cornerRadius.toPx(),
        cornerRadius.toPx(),
        paint
    )
}

// Origin of the shadow rectangle.
private const val SHADOW_DRAW_LEFT = 0f
/**
 * The rectangle spans from the origin to the full size, so the shadow follows the composable's
 * bounds before offsets apply.
 */
private const val SHADOW_DRAW_TOP = 0f

// Values at or below which no shadow is drawn.
private const val SHADOW_MIN_ALPHA = 0f
/**
 * Compared against the Dp value, not pixels, so the check does not depend on screen density.
 */
private val SHADOW_MIN_RADIUS = DomSize.zero

// Standard transparency level used to render the shadow mask before applying the actual shadow layer.
private const val SHADOW_TRANSPARENT_ALPHA = 0f
