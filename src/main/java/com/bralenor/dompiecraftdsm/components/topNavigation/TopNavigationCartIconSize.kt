/*
 * Maps a fraction to an icon size between two Dp values, easing it before linear interpolation.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp

class TopNavigationCartIconSize(
    private val fromSize: Dp, private val toSize: Dp
) {
    // Interpolates between the two sizes using the eased fraction.
    @Composable
    fun iconSize(fraction: Float): Dp {
        // Fraction 0 returns fromSize and 1 returns toSize; from 20dp to 16dp, fraction 1 gives
        // 16dp.
        return lerp(fromSize, toSize, LinearOutSlowInEasing.transform(fraction))
    }
}
