/*
 * Groups a wrap flag with start and end colors for a current-points gradient and a pending-points
 * gradient, plus one background color.
 */
package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar

import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class RewardsProgressBarState(
    val progressBarShouldWrapIndicator: Boolean,
    val currentPointsGradientStartColor: Color,
    val currentPointsGradientEndColor: Color,
    val pendingPointsGradientStartColor: Color,
    val pendingPointsGradientEndColor: Color,
    val gradientBackgroundColor: Color,
)
