/*
 * Defines the design system's gradient brushes and Compose previews that render them. In DomBrush,
 * the capitalized vals are built once when the object initializes, BlueRedGradient builds a brush
 * on each call, and the lowercase properties are getters that build a fresh Brush on every read.
 * The JvmName on each lowercase getter keeps its JVM name apart from the getter of the capitalized
 * val with the same spelling. The private alpha constants feed the white and charcoal tints of the
 * two sweep-gradient glows. The previews draw only the lowercase getters.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.dpToPx
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Alpha levels for the glow tints below; 1.0 is fully opaque and 0.4 the faintest.
 */
private const val FULL_OPACITY = 1.0f
private const val HIGH_GLOW_OPACITY = 0.8f
private const val LOW_GLOW_OPACITY = 0.4f
private const val MEDIUM_GLOW_OPACITY = 0.7f

/**
 * White at 0.7 is the order highlight, white at 0.4 the resting tone shared by both sweeps, and
 * charcoal at 1.0 the opaque dark band.
 */
private val orderGlowColor = DomColor.White.copy(alpha = MEDIUM_GLOW_OPACITY)
private val defaultColor = DomColor.White.copy(alpha = LOW_GLOW_OPACITY)
private val orderTransparentColor = DomColor.Charcoal.copy(alpha = FULL_OPACITY)
/**
 * Both completed card tints use 0.8, so its dark band is slightly see-through charcoal, unlike the
 * opaque order one.
 */
private val completedCardGlowColor = DomColor.White.copy(alpha = HIGH_GLOW_OPACITY)
private val completedCardTransparentColor = DomColor.Charcoal.copy(alpha = HIGH_GLOW_OPACITY)

/**
 * Transparent container and zero content padding let the inner Box's gradient fill the whole
 * button, bounded by its rounded shape.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun BlueRedGradientPreview() {
    Button(
        onClick = {},
        modifier = Modifier.height(DomSize.jumbo),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Blue
        ),
        shape = RoundedCornerShape(DomSize.large),
        contentPadding = PaddingValues(DomSize.zero)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DomBrush.blueRedGradient)
        )
    }
}

// Draws a rounded border stroked with the completed card glow gradient
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun CompletedCardGlowGradientPreview() {
    // Corner radius and stroke width go through dpToPx because CornerRadius and Stroke widths are
    // given in pixels.
    val shape = RoundedCornerShape(DomSize.small)
    val backgroundColor = Color.Blue.copy(alpha = 0.15f)
    val cornerRadiusPx = DomSize.small.dpToPx()
    val strokeWidthPx = 1.dp.dpToPx()
    // drawBehind comes before background in the chain, so both strokes are painted first and the
    // 0.15-alpha blue fill lies over them.
    Box(
        Modifier
            .fillMaxWidth()
            .height(300.dp)
            .drawBehind {
                // Charcoal base stroke, then the gradient stroke on top
                drawRoundRect(
                    color = DomColor.Charcoal,
                    size = size,
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    style = Stroke(width = strokeWidthPx)
                )
                // Uses the vertical completedCardGlowGradient getter, not the sweep
                // CompletedCardGlowGradient, with the same size, radius and width as the base
                // stroke so it lies exactly on top.
                drawRoundRect(
                    brush = DomBrush.completedCardGlowGradient,
                    size = size,
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    style = Stroke(width = strokeWidthPx)
                )
            }
            .background(
                color = backgroundColor,
                shape = shape
            )
    )
}

// Draws a rounded border stroked with the order card glow gradient
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun OrderCardGlowGradientPreview() {
    val shape = RoundedCornerShape(DomSize.small)
    val backgroundColor = Color.Blue.copy(alpha = 0.15f)
    val cornerRadiusPx = DomSize.small.dpToPx()
    val strokeWidthPx = 1.dp.dpToPx()
    // Same layering as the completed card preview, but DomSize.jumbo tall, with the vertical
    // orderCardGlowGradient getter as the top stroke.
    Box(
        Modifier
            .fillMaxWidth()
            .height(DomSize.jumbo)
            .drawBehind {
                // Charcoal base stroke, then the gradient stroke on top
                drawRoundRect(
                    color = DomColor.Charcoal,
                    size = size,
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    style = Stroke(width = strokeWidthPx)
                )
                drawRoundRect(
                    brush = DomBrush.orderCardGlowGradient,
                    size = size,
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    style = Stroke(width = strokeWidthPx)
                )
            }
            .background(
                color = backgroundColor,
                shape = shape
            )
    )
}

// Preview of a sample surface with the premium series gradient applied
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun PremiumSeriesGradientPreview() {
    // Same transparent, unpadded button as the blue-red preview, filled with the horizontal
    // Spanish to Fjord getter rather than the gold PremiumSeriesGradient.
    Button(
        onClick = {},
        modifier = Modifier.height(DomSize.jumbo),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Blue
        ),
        shape = RoundedCornerShape(DomSize.large),
        contentPadding = PaddingValues(DomSize.zero)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DomBrush.premiumSeriesGradient)
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
private fun WhiteGradientPreview() {
    // Draw a sample surface with the white gradient
    val shape = RoundedCornerShape(DomSize.small)
    // Passing the shape to background clips the fill to the small rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(DomSize.jumbo)
            .background(DomBrush.whiteGradient, shape)
    )
}

/**
 * Gradient brushes shared across the design system.
 */
object DomBrush {

    /**
     * An infinite y end is treated as the far edge of the drawn area, so the seven gold stops run
     * top to bottom at any height; on a 200px box the 0.5 and 0.6 stops fall at 100px and 120px,
     * where gold300 turns to gold700.
     */
    val PremiumSeriesGradient =
        Brush.linearGradient(
            0f  to DomColor.gold500,
            0.15f to DomColor.gold300,
            0.4f to DomColor.gold500,
            0.5f to DomColor.gold300,
            0.6f to DomColor.gold700,
            0.85f to DomColor.gold100,
            1.0f to DomColor.gold500,
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )


    /**
     * alpha is applied to both ends, so BlueRedGradient(0.5f) gives blue and red each at half
     * alpha, and the infinite x end stretches it across the full width.
     */
    fun BlueRedGradient(alpha: Float = 1f) =
        Brush.linearGradient(
            listOf(
                DomColor.blue.copy(alpha = alpha), DomColor.red.copy(alpha = alpha),
            ),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        )

    /**
     * Offset.Infinite puts the end at the bottom-right corner, so white fades to transparent
     * diagonally from the top-left.
     */
    val WhiteGradient = Brush.linearGradient(
        listOf(DomColor.white, DomColor.transparent),
        start = Offset(0f, 0f),
        end = Offset.Infinite
    )

    /**
     * Sweeps clockwise around the area's center starting at 3 o'clock, with fractions as parts of
     * a full turn. Highlights peak at 0.03 (about 11 degrees) and 0.53 (about 191 degrees), half a
     * turn apart, each just after an opaque charcoal stop at 0.97 or 0.47; matching colors at 0.0
     * and 1.0 keep the 3 o'clock seam smooth.
     */
    val OrderCardGlowGradient = Brush.sweepGradient(
        0.0f to defaultColor,
        0.03f to orderGlowColor,
        0.05f to defaultColor,
        0.45f to defaultColor,
        0.47f to orderTransparentColor,
        0.5f to defaultColor,
        0.53f to orderGlowColor,
        0.55f to defaultColor,
        0.96f to defaultColor,
        0.97f to orderTransparentColor,
        1.0f to defaultColor
    )

    /**
     * Same scheme with moved bands: glows peak at 0.1 (36 degrees) and 0.59 (about 212 degrees),
     * and the 0.8-alpha charcoal stops sit at 0.40 (144 degrees) and 0.90 (324 degrees), apart
     * from the glows.
     */
    val CompletedCardGlowGradient = Brush.sweepGradient(
        0.0f to defaultColor,
        0.08f to defaultColor,
        0.1f to completedCardGlowColor,
        0.12f to defaultColor,
        0.37f to defaultColor,
        0.40f to completedCardTransparentColor,
        0.45f to defaultColor,
        0.55f to defaultColor,
        0.59f to completedCardGlowColor,
        0.62f to defaultColor,
        0.88f to defaultColor,
        0.90f to completedCardTransparentColor,
        0.92f to defaultColor,
        1.0f to defaultColor
    )


    /**
     * Horizontal gradient from Fjord to Fjord70.
     */
    @get:JvmName("blueRedGradient")
    val blueRedGradient
        get() = Brush.horizontalGradient(
            colors = listOf(DomColor.Fjord, DomColor.Fjord70)
        )

    /**
     * Vertical gradient from white to charcoal, used for completed card glow borders.
     */
    @get:JvmName("completedCardGlowGradient")
    val completedCardGlowGradient
        get() = Brush.verticalGradient(
            listOf(
                DomColor.White, DomColor.Charcoal
            )
        )

    /**
     * Vertical gradient from white to Fjord, used for order card glow borders.
     */
    @get:JvmName("orderCardGlowGradient")
    val orderCardGlowGradient
        get() = Brush.verticalGradient(listOf(DomColor.White, DomColor.Fjord))


    /**
     * Horizontal gradient from Spanish to Fjord.
     */
    @get:JvmName("premiumSeriesGradient")
    val premiumSeriesGradient
        get() = Brush.horizontalGradient(
            colors = listOf(
                DomColor.Spanish,
                DomColor.Fjord,
            )
        )

    // Vertical gradient from White65 to White
    @get:JvmName("whiteGradient")
    val whiteGradient
        get() = Brush.verticalGradient(
            colors = listOf(
                DomColor.White65,
                DomColor.White,
            )
        )
}
