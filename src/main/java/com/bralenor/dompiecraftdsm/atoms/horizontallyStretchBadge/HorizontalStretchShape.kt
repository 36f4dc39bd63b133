/*
 * Outlines a four-sided badge background: the top edge starts topStart in from the left and ends
 * topEnd past the right bound, over a full-width bottom edge, so both sides slant.
 */
package com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class HorizontalStretchShape(
    private val topStart: CornerSize,
    private val topEnd: CornerSize
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Top edge is offset by topStart and extended past the right bound by topEnd
        val path = Path().apply {
            // Layout direction is ignored; with width 100px, height 20px and both corners 4px, the
            // top runs from 4 to 104 while the bottom runs from 0 to 100.
            moveTo(topStart.toPx(size, density), 0f)
            lineTo(size.width + topEnd.toPx(size, density), 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
        return Outline.Generic(path)
    }
}
