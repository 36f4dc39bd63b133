/*
 * Draws a bar filling the progress fraction of the available width with a left-to-right gradient,
 * optionally clipped to a shape.
 */
package com.bralenor.dompiecraftdsm.atoms.gradientBar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun GradientBar(
    modifier: Modifier = Modifier,
    progress: Float,
    height: Dp = DomSize.regular,
    startColor: Color,
    endColor: Color,
    shape: Shape? = null
) {
    val clippedModifier = if (shape != null) modifier.clip(shape) else modifier
    // The clip comes first so the shape follows the final size; progress 0.5 in a 300dp parent
    // gives a 150dp bar.
    Canvas(modifier = clippedModifier.height(height).fillMaxWidth(progress)) {
        // The brush spans only the drawn width, so the whole gradient shows at any progress,
        // compressed rather than cut off.
        drawRect(
            brush = Brush.horizontalGradient(listOf(startColor, endColor)),
            size = size
        )
    }
}
