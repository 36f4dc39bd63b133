/*
 * Draws a circle of one color that fills a square canvas of the given size. drawCircle gets no
 * radius or center, so Compose centers it and uses half the shorter side as the radius.
 */
package com.bralenor.dompiecraftdsm.atoms.circularIndicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

@Composable
fun CircularIndicator(
    modifier: Modifier = Modifier,
    size: Dp,
    strokeWidth: Float? = null,
    color: Color
) {
    Canvas(
        modifier.size(size)
    ) {
        // Outlined circle when a stroke width is given, filled otherwise
        drawCircle(
            color = color,
            style = strokeWidth?.let {
                // The width is in pixels, not Dp. The same value draws thinner on denser screens,
                // and half of the stroke lies outside the circle's radius.
                Stroke(
                    width = strokeWidth
                )
            } ?: Fill
        )
    }
}
