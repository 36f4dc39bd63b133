package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.progressBar

import androidx.compose.ui.graphics.Color

/**
 * Colors of the tally's progress bar; the flag says whether the bar wraps its indicators.
 */
data class RewardsPointsTallyProgressBarState(
    val progressBarShouldWrapIndicator: Boolean,
    val color: Color,
    val gradientColor: Color,
    val iconColor: Color,
    val backgroundIndicatorColor: Color,
    val indicatorLabelColor: Color,
)
