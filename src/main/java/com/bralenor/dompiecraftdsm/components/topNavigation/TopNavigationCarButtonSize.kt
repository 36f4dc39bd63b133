/*
 * Maps an animation fraction to a button size between two fixed Dp values by easing the fraction,
 * then interpolating linearly.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp

class TopNavigationCarButtonSize(
    private val fromSize: Dp, private val toSize: Dp
) {
    // Interpolates between the two sizes using the eased fraction.
    @Composable
    fun buttonSize(fraction: Float): Dp {
        // Fraction 0 gives fromSize and 1 gives toSize; with 40dp to 32dp, fraction 1 yields 32dp.
        return lerp(fromSize, toSize, LinearOutSlowInEasing.transform(fraction))
    }
}
