/*
 * Maps each DrawerMode to the pivot, scale amount and horizontal offset used to draw the drawer
 * animation. Each when covers every mode of the sealed interface, so a new mode has to be added to
 * each of them.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.ui.graphics.TransformOrigin
import kotlin.math.PI
import kotlin.math.sin

internal val DrawerMode.transformOrigin
    get() = when (this) {
        is DrawerMode.SlideRight -> TransformOrigin(0f, 0.5f)
        DrawerMode.SlideBehind -> TransformOrigin(1f, 0.5f)
    }

internal val DrawerMode.scaleFactor
    get() = when (this) {
        is DrawerMode.SlideRight -> 0.2f
        DrawerMode.SlideBehind -> 0.4f
    }

internal fun DrawerMode.translationX(drawerWidth: Float, fraction: Float, density: Float): Float {
    return when (this) {
        is DrawerMode.SlideRight -> (drawerGap.value * density + drawerWidth) * fraction
        // Because of the sine, the offset peaks at the halfway point and falls back to zero at
        // both ends. For example, a 300px drawer at fraction 0.5 gives 180.
        DrawerMode.SlideBehind -> (sin(fraction * PI) * (drawerWidth * 0.6f)).toFloat()
    }
}
