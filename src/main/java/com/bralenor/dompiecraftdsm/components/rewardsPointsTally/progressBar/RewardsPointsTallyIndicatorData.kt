/*
 * Holds the color used to draw a progress-bar indicator.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.progressBar

import androidx.compose.ui.graphics.Color

data class RewardsPointsTallyIndicatorData(
    val color: Color
)
