package com.bralenor.domproduct.productBuilder.presentation.components.cheeseItUp

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A custom [Shape] that draws a ribbon: a rectangle with a triangle on each side.
 * The path is laid out on a 130x24 grid and scaled to the given size.
 */
class CheeseItUpRibbonShape : Shape {
  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density,
  ): Outline {
    // One path with three closed subpaths; they meet at x 6.2 and 123.2 so the ribbon has no gaps.
    val p = Path()

    // Grid units map to pixels, e.g. a width of 260 gives scaleX 2, so x 123.2 lands at 246.4.
    val scaleX = size.width / 130f
    val scaleY = size.height / 24f

    // left triangle
    p.moveTo(6.2f * scaleX, 0f * scaleY)
    p.lineTo(0f * scaleX, 24f * scaleY)
    p.lineTo(6.2f * scaleX, 24f * scaleY)
    p.close()

    // middle rectangle
    p.moveTo(6.2f * scaleX, 0f * scaleY)
    p.lineTo(123.2f * scaleX, 0f * scaleY)
    p.lineTo(123.2f * scaleX, 24f * scaleY)
    p.lineTo(6.2f * scaleX, 24f * scaleY)
    p.close()

    // right triangle
    p.moveTo(123.2f * scaleX, 0f * scaleY)
    // The right point stops at 129.4, so the outline leaves the last 0.6 grid units of width
    // empty.
    p.lineTo(129.4f * scaleX, 0f * scaleY)
    p.lineTo(123.2f * scaleX, 24f * scaleY)
    p.close()

    return Outline.Generic(p)
  }
}
