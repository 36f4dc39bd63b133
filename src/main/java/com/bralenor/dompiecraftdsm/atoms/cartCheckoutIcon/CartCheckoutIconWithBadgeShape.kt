package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle shape with a circular cutout at the top-right corner, leaving room for a badge.
 *
 * @param circleRadius The radius of the circular cutout
 * @param cornerSize The corner radius of the main rounded rectangle
 */
class CartCheckoutIconWithBadgeShape(private val circleRadius: Dp, private val cornerSize: CornerSize) : Shape {
    /**
     * The outline is always Generic because the cutout makes a non-rectangular path.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        return Outline.Generic(getPath(size, density))
    }

    private fun getPath(
        size: Size,
        density: Density,
    ): Path {
        val rect = Rect(Offset.Zero, size)
        // CornerSize resolves against the shape size, so percentage corners scale with the button.
        val cornerSizeValue = cornerSize.toPx(size, density)
        val cornerRadius = CornerRadius(cornerSizeValue, cornerSizeValue)

        val roundedRectPath =
            Path().apply {
                addRoundRect(
                    RoundRect(
                        rect.left,
                        rect.top,
                        rect.right,
                        rect.bottom,
                        cornerRadius.x,
                        cornerRadius.y,
                    ),
                )
            }

        val circlePath = getCutOutPath(size, density)

        // Subtract the cutout from the rounded rectangle
        val combinedPath = Path()
        // Difference keeps the rounded rectangle minus the circle area; the order of operands
        // matters, since swapping them would return the circle minus the rectangle.
        val succeeded = combinedPath.op(roundedRectPath, circlePath, PathOperation.Difference)
        // op returns false on failure; throwing here avoids silently drawing an empty outline.
        if (!succeeded) {
            throw IllegalArgumentException(
                "Path.combine() failed.  This may be due an invalid path; in particular, " +
                    "check for NaN values.",
            )
        }
        return combinedPath
    }

    private fun getCutOutPath(
        size: Size,
        density: Density,
    ): Path {
        val radiusPx = with(density) { circleRadius.toPx() }
        return Path().apply {
            // A fresh Path is already empty, so reset has no effect here.
            reset()

            // Circle bounds centered on the top-right corner
            val circleLeft = size.width - radiusPx
            // The bounds span radiusPx on each side of the top-right corner, giving a circle
            // centred on (width, 0). With radiusPx 13 and width 100 that is left 87, top -13,
            // right 113, bottom 13.
            val circleTop = 0f - radiusPx
            val circleRight = size.width + radiusPx
            val circleBottom = radiusPx

            val startAngle = 45f // Degrees
            // Starting at 45 degrees and sweeping 205 degrees leaves the arc open; Difference
            // treats it as a closed region by joining the endpoints.
            val sweepAngle = 205f // Degrees

            // Arc along the circle bounds from the starting angle
            arcTo(
                Rect(
                    circleLeft,
                    circleTop,
                    circleRight,
                    circleBottom,
                ),
                startAngle,
                sweepAngle,
                false,
            )

            // Shift the cutout relative to the corner
            val pointX = -15f
            // Translation is in raw pixels, not Dp, so the shift does not scale with density. It
            // moves the cutout 15px left and 14px down.
            val pointY = 14f
            translate(Offset(pointX, pointY))
        }
    }
}
