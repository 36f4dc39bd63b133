package com.bralenor.dompiecraftdsm.atoms.cartIcon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Represents a [Shape] that cuts a circular notch, centered on the top-right corner, out of a rounded rectangle.
 *
 * @param circleRadius The radius of the circular cut-out.
 * @param cornerSize The corner size for the outer rounded rectangle.
 */
class CartIconWithBadgeShape(
    private val circleRadius: Dp,
    private val cornerSize: CornerSize,
) : Shape {
    /**
     * The outline is always Generic because the notch makes the path non-rectangular;
     * layoutDirection is ignored, so the notch stays top-right in RTL too.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Generic(getPath(size, density))

    private fun getPath(size: Size, density: Density): Path {
        val rect = Rect(Offset.Zero, size)
        // The same corner size is used for both x and y, giving circular rather than elliptical
        // corners.
        val pathWithOutline = CornerRadius(cornerSize.toPx(size, density)).run { RoundRect(rect, CornerRadius(x, y)) }
        val shapePath = Path().apply { addRoundRect(pathWithOutline) }
        val circlePath = getCutOutPath(size, density)

        /**
         * The result is the original shape path with the circle path subtracted from it,
         * effectively cutting the shape out of the original path.
         */
        val result = Path.combine(PathOperation.Difference, shapePath, circlePath)

        // Where the circle lies outside the rectangle, the difference removes nothing, so only the
        // overlapping quarter becomes the notch.
        return result
    }

    /**
     * Radius is converted with the given density so the cut-out scales with the screen; e.g. 13.dp
     * at density 2 is 26 px.
     */
    private fun getCutOutPath(size: Size, density: Density) = with(density) { circleRadius.toPx() }.let { radiusPx ->
        Path().apply {
            val startAngle = START_ANGLE_DEGREES
            val sweepAngle = SWEEP_ANGLE_DEGREES
            // reset is needed only because the path is new; it keeps the arc from joining any
            // earlier contour.
            reset()
            val oval = Rect(
                (size.width - radiusPx),
                0.0f - radiusPx,
                (size.width + radiusPx),
                radiusPx,
            )
            // A 190° sweep from 90° passes just beyond half the circle, and forceMoveTo false
            // joins the arc ends so the closed region covers the corner.
            arcTo(oval, startAngle, sweepAngle, false)
            // Negating OFFSET_Y moves the cut-out down by 1 px.
            translate(Offset(OFFSET_X, -OFFSET_Y))
        }
    }
}

// Angle in degrees where the arc of the circle begins.
private val START_ANGLE_DEGREES = 90.0f

// Total angle in degrees to sweep for the arc.
private val SWEEP_ANGLE_DEGREES = 190.0f

// The horizontal offset to position the cutout path.
private val OFFSET_X = 0.0f

// The vertical offset to position the cutout path; it is applied negated.
private val OFFSET_Y = -1.0f

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun CartIconWithBadgeShapePreview() {
    // A 40.dp box with a 13.dp notch matches the default button size in CartButtonStates.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                color = DomColor.blue,
                shape = CartIconWithBadgeShape(
                    circleRadius = 13.dp,
                    cornerSize = CornerSize(DomSize.small),
                ),
            ),
    )
}
