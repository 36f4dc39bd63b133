/*
 * Draws a spinner: a half-circle arc that turns a full circle every state.duration milliseconds
 * and repeats forever. An infinite transition animates an angle from 0 to 360 degrees at constant
 * speed. The value is copied into remembered float state, which the canvas reads as the arc's
 * start angle. The arc is centered in the canvas, with a radius of a quarter of the canvas's
 * shorter side.
 */
package com.bralenor.dompiecraftdsm.atoms.circularProgressBar

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Lets UI tests find the drawing canvas.
 */
const val CIRCULAR_PROGRESS_BAR_TAG = "circularProgressBar"
const val EMPTY_LABEL = ""

private const val INITIAL_VALUE = 0F
private const val TARGET_VALUE = 360F
private const val SWEEP_ANGLE = 180F

@Composable
fun CircularProgressBar(
    state: CircularProgressBarState
) {
    val progress = remember { mutableFloatStateOf(INITIAL_VALUE) }
    val infiniteTransition = rememberInfiniteTransition(
        label = EMPTY_LABEL
    )
    // Linear keyframes at 0 and at duration give a constant rotation speed. With the default 1500
    // ms, the arc turns 0.24 degrees per millisecond.
    val animationSpec = keyframes {
        durationMillis = state.duration
        INITIAL_VALUE at 0 using LinearEasing
        TARGET_VALUE at state.duration using LinearEasing
    }
    // Restart jumps from 360 back to 0, which points the same way, so the turning looks
    // continuous.
    progress.floatValue = infiniteTransition.animateFloat(
        initialValue = INITIAL_VALUE,
        targetValue = TARGET_VALUE,
        animationSpec = infiniteRepeatable(
            animation = animationSpec,
            repeatMode = RepeatMode.Restart
        ),
        label = EMPTY_LABEL
    ).value
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .testTag(CIRCULAR_PROGRESS_BAR_TAG),
        ) {
            val cWidth = size.width
            val cHeight = size.height
            // The circle's diameter is half the shorter side. For example, a 200 by 100 px canvas
            // gives radius 25 and a 50 px circle.
            val radius = if (cWidth < cHeight) cWidth / 4 else cHeight / 4
            val centerX = cWidth / 2
            val centerY = cHeight / 2
            drawCircle(
                color = Color.Transparent,
                radius = radius,
                center = Offset(centerX, centerY),
                style = Stroke(state.stroke.toPx())
            )

            // topLeft and size form the square around the circle of that radius, so the arc
            // follows it. The start angle is measured clockwise from the 3 o'clock direction.
            drawArc(
                state.progressColor,
                startAngle = progress.floatValue,
                sweepAngle = SWEEP_ANGLE,
                useCenter = false,
                topLeft = Offset(
                    centerX - radius,
                    centerY - radius
                ),
                size = Size(
                    radius * 2, radius * 2
                ),
                style = Stroke(state.stroke.toPx())
            )
        }
    }
}

/**
 * Shows the default spinner in the IDE preview and is left out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun CircularProgressBarPreview() {
    CircularProgressBar(
        state = CircularProgressBarState()
    )
}
