/*
 * Animates a drawer with two progress values that run from 0 to 1, and derives every visual
 * property from them. The horizontal progress moves the drawer and the background, sets elevation
 * and alpha, and scales the content width. The vertical progress starts a quarter duration later
 * and scales the content height. Translations are in pixels, so density must be set before they
 * are correct.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private const val DrawerMaxElevation = 8.0f

/**
 * With 600 ms, the vertical track waits 150 ms and ends at 750 ms, after the horizontal track ends
 * at 600 ms.
 */
private const val AnimationDurationMillis = 600

class AnimatedDrawerStateImpl(
    override val drawerWidth: Dp,
    private val drawerMode: DrawerMode,
) : AnimatedDrawerState {

    private val animation = Animatable(0f)
    private val animationY = Animatable(0f)

    override val backgroundAlpha: Float
        get() = animation.value * 0.25f

    /**
     * Converts dp to px. For example, width 280, density 2 and progress 0.5 give 280 px.
     */
    override val backgroundTranslationX: Float
        get() = (animation.value * drawerWidth.value) * density

    override val contentScaleX: Float
        get() = (1f - animation.value * drawerMode.scaleFactor)

    override val contentScaleY: Float
        get() = (1f - animationY.value * drawerMode.scaleFactor)

    override val contentTransformOrigin: TransformOrigin
        get() = drawerMode.transformOrigin

    override val contentTranslationX: Float
        get() = drawerMode.translationX((drawerWidth.value * density), (animation.value), density = density)

    override val drawerElevation: Float
        get() = animation.value * DrawerMaxElevation

    /**
     * At progress 0 the drawer sits one full width left of its slot, for example -900 px for 300
     * dp at density 3. At progress 1 it reaches 0.
     */
    override val drawerTranslationX: Float
        get() = (-drawerWidth.value * density) * (1f - animation.value)

    /**
     * Backed by Compose state, so the getters that read it update when a caller sets the real
     * density.
     */
    override var density: Float by mutableFloatStateOf(1f)

    override suspend fun open() {
        // coroutineScope suspends until both launched animations finish, so open returns only
        // after the delayed vertical track ends.
        coroutineScope {
            launch {
                animation.animateTo(
                    1f,
                    tween(
                        durationMillis = AnimationDurationMillis,
                        delayMillis = 0,
                    ),
                )
            }
            launch {
                animationY.animateTo(
                    1f,
                    tween(
                        durationMillis = AnimationDurationMillis,
                        delayMillis = AnimationDurationMillis / 4,
                    ),
                )
            }
        }
    }

    override suspend fun close() {
        // animateTo cancels any running animation on the same Animatable, so close may interrupt a
        // pending open.
        coroutineScope {
            launch {
                animation.animateTo(
                    0f,
                    tween(
                        durationMillis = AnimationDurationMillis,
                        delayMillis = 0,
                    ),
                )
            }
            launch {
                animationY.animateTo(
                    0f,
                    tween(
                        durationMillis = AnimationDurationMillis,
                        delayMillis = AnimationDurationMillis / 4,
                    ),
                )
            }
        }
    }
}
