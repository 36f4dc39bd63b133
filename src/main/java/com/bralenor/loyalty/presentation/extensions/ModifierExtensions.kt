package com.bralenor.loyalty.presentation.extensions

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.theme.DomBrush
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.loyalty.presentation.data.BandJumperOrderStatus

/**
 * Creates blue-red gradient glow shadow for completed order cards.
 * 
 * @param cornerRadius Corner radius for the shadow shape
 * @param glowWidth Width of the glowing effect around the card
 * @return Modifier with gradient glow shadow effect
 */
@Composable
fun Modifier.completedCardShadow(
    cornerRadius: Dp = DomSize.small,
    glowWidth: Dp = 2.dp
): Modifier = let { baseModifier ->
    baseModifier.then(
        Modifier.drawBehind(
            remember<DrawScope.() -> Unit>(cornerRadius, glowWidth) {
                {
                    // The remember block only holds the lambda. Pixel values are worked out on
                    // each draw, so density changes apply without re-keying.
                    val cornerRadiusPx = cornerRadius.toPx()
                    // The returned path is discarded. Only drawRoundRect calls produce output.
                    createRoundRectPath(size.width, size.height, cornerRadiusPx)

                    // Blue-red gradient glow
                    val gradientBrush = DomBrush.BlueRedGradient(GRADIENT_OPACITY)

                    // Multi-layer glow effect for depth and smoothness
                    drawMultiLayerGlow(
                        cornerRadiusPx = cornerRadiusPx,
                        gradientBrush = gradientBrush
                    )

                    // Main glow stroke
                    drawRoundRect(
                        brush = gradientBrush,
                        topLeft = Offset(-glowWidth.toPx() / 2, -glowWidth.toPx() / 2),
                        size = Size(
                            size.width + glowWidth.toPx(),
                            size.height + glowWidth.toPx()
                        ),
                        cornerRadius = CornerRadius(cornerRadiusPx),
                        style = Stroke(width = glowWidth.toPx())
                    )

                    // Inner gradient border for definition
                    drawRoundRect(
                        brush = DomBrush.completedCardGlowGradient,
                        topLeft = Offset.Zero,
                        size = Size(
                            size.width + 1.dp.toPx(),
                            size.height + 1.dp.toPx()
                        ),
                        cornerRadius = CornerRadius(cornerRadiusPx),
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
            }
        )
    )
}

/**
 * Creates a rounded rectangle path for shadow effects.
 */
private fun createRoundRectPath(
    width: Float, 
    height: Float, 
    cornerRadiusPx: Float
): Path = Path().apply {
    // Edges lie at the draw bounds, from 0 to width and 0 to height, matching the card size with
    // no outset.
    addRoundRect(
        androidx.compose.ui.geometry.RoundRect(
            0f, 0f, width, height,
            CornerRadius(cornerRadiusPx)
        )
    )
}

/**
 * Draws multi-layer glow effect for smooth gradient transition.
 */
private fun DrawScope.drawMultiLayerGlow(
    cornerRadiusPx: Float,
    gradientBrush: Brush
) {
    // Each layer's stroke is 5dp wide, and each layer grows the rect by another 5dp in total,
    // 2.5dp per side.
    val glowWidth = 5.dp.toPx()
    
    // Glow layers with a smooth alpha transition
    repeat(GLOW_LAYERS) { layer ->
        val layerOffset = glowWidth * layer
        // Progress runs 0, 0.2, ..., 0.8 for the five layers and never reaches 1. The outermost
        // layer keeps some alpha: 0.07 × (1 − 0.64) ≈ 0.025.
        val progress = layer / GLOW_LAYERS.toFloat()
        
        // Smooth alpha fade-out: stronger near card edges, weaker further out
        val alpha = (GLOW_START_ALPHA * (1f - progress * progress))
        
        // The rect is shifted by half the growth so it stays centred on the card. Drawn before the
        // main stroke, the layers sit underneath it.
        drawRoundRect(
            brush = gradientBrush,
            topLeft = Offset(
                -layerOffset / 2,
                -layerOffset / 2
            ),
            size = Size(
                size.width + layerOffset,
                size.height + layerOffset
            ),
            cornerRadius = CornerRadius(cornerRadiusPx),
            style = Stroke(width = glowWidth),
            alpha = alpha
        )
    }
}

/**
 * Applies a glass background effect with the specified shape.
 * This effect includes a semi-transparent color and a white gradient overlay.
 *
 * @param shape The shape to be used for the background.
 * @return Modifier with glass background effect.
 */
fun Modifier.glassBackground(shape: Shape): Modifier = this.then(
    Modifier.background(DomColor.charcoal.copy(alpha = 0.3f), shape)
        .background(DomBrush.whiteGradient, shape, alpha = 0.1f)
)

/**
 * Applies a glass background effect with a glowing gradient specific to the order cards.
 * This effect includes a semi-transparent color, a light white layer, and a blue-red gradient overlay.
 *
 * @param shape The shape to be used for the background.
 * @return Modifier with glassed glowing background effect.
 */
fun Modifier.glassGlowingBackground(shape: Shape): Modifier = this.then(
    Modifier.background(DomColor.charcoal.copy(alpha = 0.6f), shape)
        .background(
            color = DomColor.white.copy(alpha = 0.1f),
            shape = shape
        )
        .background(DomBrush.BlueRedGradient(0.2f), shape)
)

/**
 * Applies the appropriate background effect for order cards based on their status.
 * Uses glowing background for completed orders and glassed background for others.
 *
 * @param orderStatus The status of the order (COMPLETED, PENDING, or INCOMPLETE).
 * @param shape The shape to be used for the background.
 * @return Modifier with status-appropriate background effect.
 */
fun Modifier.orderCardBackground(
    orderStatus: BandJumperOrderStatus,
    shape: Shape
): Modifier = this.then(
    when (orderStatus) {
        // Only COMPLETED gets the glowing background. PENDING and INCOMPLETE share the plain glass
        // look.
        BandJumperOrderStatus.COMPLETED -> Modifier.glassGlowingBackground(shape)
        else -> Modifier.glassBackground(shape)
    }
)

/**
 * Creates shadow effect for order cards based on their status.
 * Incomplete orders get a charcoal border, others get the gradient border.
 *
 * @param orderStatus The status of the order
 * @param cornerRadius Corner radius for the shadow shape
 * @param strokeWidth Width of the shadow stroke
 * @return Modifier with status-appropriate shadow effect
 */
@Composable
fun Modifier.orderCardShadow(
    orderStatus: BandJumperOrderStatus,
    cornerRadius: Dp = DomSize.small,
    strokeWidth: Dp = 1.dp
): Modifier = this.then(
    Modifier.drawBehind(
        remember<DrawScope.() -> Unit>(cornerRadius, orderStatus, strokeWidth) {
            {
                // Density-dependent values are computed inside the draw lambda, because remember
                // keys hold only Dp values and the status.
                val cornerRadiusPx = cornerRadius.toPx()
                // This local shadows the DrawScope size for readability. It is the current draw
                // bounds, read on each draw.
                val size = this.size

                // Any status other than INCOMPLETE, currently COMPLETED and PENDING, takes the
                // gradient branch.
                when (orderStatus) {
                    BandJumperOrderStatus.INCOMPLETE -> {
                        // Charcoal border for incomplete orders
                        createRoundRectPath(size.width, size.height, cornerRadiusPx)
                        // The stroke is centred on the bounds edge, so half of its width falls
                        // outside the card.
                        drawRoundRect(
                            color = DomColor.charcoal,
                            topLeft = Offset.Zero,
                            size = size,
                            cornerRadius = CornerRadius(cornerRadiusPx),
                            style = Stroke(width = strokeWidth.toPx())
                        )
                    }
                    else -> {
                        // The path result is unused here too. Drawing is done only by
                        // drawRoundRect.
                        createRoundRectPath(size.width, size.height, cornerRadiusPx)

                        // Called with no argument, so the brush's default opacity applies, unlike
                        // the explicit 0.7 used for the completed glow.
                        val gradientBrush = DomBrush.BlueRedGradient()
                        // Drawn before the shared inner border, so the inner border paints on top
                        // of this stroke.
                        drawRoundRect(
                            brush = gradientBrush,
                            topLeft = Offset.Zero,
                            size = size,
                            cornerRadius = CornerRadius(cornerRadiusPx),
                            style = Stroke(width = strokeWidth.toPx())
                        )
                    }
                }

                // Subtle inner border for all statuses
                drawRoundRect(
                    brush = DomBrush.orderCardGlowGradient,
                    topLeft = Offset.Zero,
                    size = size,
                    cornerRadius = CornerRadius(cornerRadiusPx),
                    style = Stroke(width = strokeWidth.toPx())
                )
            }
        }
    )
)

/**
 * Five layers, at 5dp each, make the outermost glow rect 20dp larger than the card in each
 * dimension.
 */
private const val GLOW_LAYERS = 5
/**
 * Peak alpha of the innermost glow layer. Outer layers fade quadratically from this value.
 */
private const val GLOW_START_ALPHA = 0.07f
private const val ZERO_OPACITY = 0.0f
/**
 * Opacity passed to the blue-red gradient used for the completed-card glow.
 */
private const val GRADIENT_OPACITY = 0.7f
