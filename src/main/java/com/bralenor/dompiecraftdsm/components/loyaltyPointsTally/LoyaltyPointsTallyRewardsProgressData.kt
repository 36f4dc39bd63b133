/*
 * Groups the start and end colours of the current-points and pending-points gradients with the
 * background colour behind them, as Compose Color values.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsTally

import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyPointsTallyRewardsProgressData(
    val currentPointsGradientStartColor: Color,
    val currentPointsGradientEndColor: Color,
    val pendingPointsGradientStartColor: Color,
    val pendingPointsGradientEndColor: Color,
    val gradientBackgroundColor: Color
)
