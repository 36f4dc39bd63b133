@file:JvmName("CartButtonAnimationKt")

package com.bralenor.dompiecraftdsm.atoms.cartIcon

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

// Animation constants
// Cart button animation duration and total activation window (pop + glow).
const val CART_ANIMATION_DURATION_MS = 500L

/**
 * The button pops from 1x to 1.15x and then springs back. A damping ratio of 0.4 is underdamped,
 * so it overshoots below 1 before settling.
 */
private const val BUTTON_REST_SCALE = 1f
private const val BUTTON_POP_SCALE = 1.15f
private const val BUTTON_POP_STIFFNESS = 300f
private const val BUTTON_POP_DAMPING_RATIO = 0.4f
private const val BUTTON_POP_DURATION_MS = 300

// Glow effect constants
private const val GLOW_MIN_ALPHA = 0f
private const val GLOW_MAX_ALPHA = 0.95f
private val GLOW_MIN_RADIUS = 0f.dp
private val GLOW_MAX_RADIUS = 4.dp

// Glow spring parameters
private const val GLOW_STIFFNESS = 300f
private const val GLOW_DAMPING_RATIO = 0.7f

/**
 * Returns animated values that pulse for CART_ANIMATION_DURATION_MS (500 ms) each time the
 * quantity changes to a positive value.
 */
@Composable
fun rememberCartButtonAnimation(quantity: Int): CartButtonAnimationState {
    // Kept across recompositions so the timer in the effect below can clear it.
    var isAnimating by remember { mutableStateOf(false) }

    // Trigger animation whenever the quantity changes
    LaunchedEffect(quantity) {
        // Animate only while the cart is not empty (quantity > 0).
        isAnimating = quantity > 0

        // When quantity becomes 0, the flag is set false immediately and everything springs back
        // to rest. A new quantity cancels the pending delay and restarts the effect.
        if (isAnimating) {
            // When this delay ends, the targets flip back to rest; the spring then settles after
            // the 500 ms window.
            delay(CART_ANIMATION_DURATION_MS)
            isAnimating = false
        }
    }

    // Button pop scale animation - single bounce outward
    val buttonScale by animateFloatAsState(
        targetValue = if (isAnimating) BUTTON_POP_SCALE else BUTTON_REST_SCALE,
        animationSpec =
            if (isAnimating) {
                // Pop outward quickly
                tween(
                    durationMillis = BUTTON_POP_DURATION_MS,
                    easing = FastOutSlowInEasing,
                )
            } else {
                // Settle back with subtle bounce
                spring(
                    dampingRatio = BUTTON_POP_DAMPING_RATIO,
                    stiffness = BUTTON_POP_STIFFNESS,
                )
            },
    )

    // Glow effect animations - follows button pop with expanding glow
    val glowAlpha by animateFloatAsState(
        targetValue = if (isAnimating) GLOW_MAX_ALPHA else GLOW_MIN_ALPHA,
        animationSpec =
            spring(
                dampingRatio = GLOW_DAMPING_RATIO,
                stiffness = GLOW_STIFFNESS,
            ),
    )

    // Alpha and radius share one spring, so the glow fades and grows together.
    val glowRadius by animateDpAsState(
        targetValue = if (isAnimating) GLOW_MAX_RADIUS else GLOW_MIN_RADIUS,
        animationSpec =
            spring(
                dampingRatio = GLOW_DAMPING_RATIO,
                stiffness = GLOW_STIFFNESS,
            ),
    )

    // Button modifier with only the pop scale applied.
    val buttonModifier =
        Modifier
            .graphicsLayer {
                // Uniform scale around the layer's centre keeps the button's proportions during
                // the pop.
                scaleX = buttonScale
                scaleY = buttonScale
            }

    // The scale is also returned raw, so callers can scale other elements in step with the button.
    return CartButtonAnimationState(
        buttonModifier = buttonModifier,
        glowAlpha = glowAlpha,
        glowRadius = glowRadius,
        scale = buttonScale,
    )
}
