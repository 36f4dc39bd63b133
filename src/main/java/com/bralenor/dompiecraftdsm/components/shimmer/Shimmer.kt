/*
 * Draws a loading placeholder: a flat base color with a moving translucent gradient band on top.
 * The Shimmer composable and the shimmer modifier lay the same two layers, the base fill and then
 * the brush from shimmerBrush, both clipped to one shape. shimmerBrush runs an infinite transition
 * that moves a float from 0 to 1500 in each cycle and rebuilds a linear gradient that follows it,
 * so the band slides across on every frame.
 */
package com.bralenor.dompiecraftdsm.components.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.opacity30
import com.bralenor.dompiecraftdsm.extensions.opacity50
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Shimmer component represents a shimmer effect that is displayed to the user to indicate dynamic content being loaded.
 *
 * @see shimmer
 */
@Composable
fun Shimmer(modifier: Modifier = Modifier, shape: Shape = RectangleShape) {
    // The base fill is applied before the Spacer's brush, so the gradient paints over it.
    Box(modifier = modifier.fillMaxSize().background(color = DomColor.Dough300, shape = shape)) {
        // matchParentSize sizes the gradient layer to the Box without changing how the Box is
        // measured.
        Spacer(
            Modifier
                .matchParentSize()
                .background(
                    brush = shimmerBrush(),
                    shape = shape
                )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun ShimmerModifierPreview() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(167.dp)
            .shimmer(RoundedCornerShape(DomSize.tiny))
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun ShimmerPreview1() {
    Column(
        Modifier
            .fillMaxWidth()
            .height(167.dp)
    ) {
        Shimmer(shape = RoundedCornerShape(DomSize.small))
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun ShimmerPreview2() {
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
        items(5) { }
    }
}

/**
 * The modifier is appended with then, so the caller's earlier modifiers, such as size, still
 * apply; the solid background comes first and the brush draws over it.
 */
@Composable
fun Modifier.shimmer(shape: Shape = RoundedCornerShape(DomSize.tiny)) = this.then(
    Modifier
        .background(color = DomColor.Dough300, shape = shape)
        .background(
            brush = shimmerBrush(),
            shape = shape
        )
)

@Composable
private fun shimmerBrush(): Brush {
    // The colors are symmetric, faint at both ends and full in the middle, which gives a band that
    // is brightest at its center.
    val listColors = listOf(
        DomColor.backgroundPrimary.opacity30(),
        DomColor.backgroundPrimary.opacity50(),
        DomColor.backgroundPrimary,
        DomColor.backgroundPrimary.opacity50(),
        DomColor.backgroundPrimary.opacity30()
    )
    // Reading the animated value through the delegate makes the brush rebuild on each animation
    // frame.
    val transition = rememberInfiniteTransition()
    // The value rises linearly and then jumps back to 0, so the band always moves in one
    // direction.
    val translateAnim by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1500f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = DURATION,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "Shimmer loading animation"
    )
    // The axis is 500 px wide and 270 px tall, so the band runs on a diagonal; at 0 it goes from
    // (-500,0) to (0,270), and at 1500 from (1000,0) to (1500,270).
    return Brush.linearGradient(
        colors = listColors,
        start = Offset(translateAnim - WIDTH_SHADOW_BRUSH, 0f),
        end = Offset(translateAnim, ANGLE_OF_AXIS_Y)
    )
}


private const val ANGLE_OF_AXIS_Y = 270f
private const val DURATION = 1000
/**
 * This is the horizontal length, in pixels, of the gradient axis behind the animated end point.
 */
private const val WIDTH_SHADOW_BRUSH = 500
