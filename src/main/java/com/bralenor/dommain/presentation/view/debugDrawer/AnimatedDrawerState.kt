/*
 * Describes a drawer's animatable state: the measure policy writes density, then reads the width,
 * elevation and transform values, while opening and closing are suspending calls.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp

interface AnimatedDrawerState {
    var density: Float
    val backgroundAlpha: Float
    val drawerWidth: Dp
    val drawerElevation: Float

    val drawerTranslationX: Float
    val contentScaleX: Float
    val contentScaleY: Float
    val contentTranslationX: Float
    val contentTransformOrigin: TransformOrigin
    val backgroundTranslationX: Float

    suspend fun open()
    suspend fun close()
}
