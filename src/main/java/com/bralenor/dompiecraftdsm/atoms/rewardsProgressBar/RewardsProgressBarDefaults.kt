package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar

import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Shared baseline that callers copy and override, as the sample items do.
 */
object RewardsProgressBarDefaults {
    /**
     * The bar starts empty, with a 60-point total shown in steps of 10.
     */
    val data = RewardsProgressBarData(
        currentPoints = 0,
        pendingPoints = 0,
        totalOfPoints = 60,
        step = 10,
        indicatorData = RewardsProgressBarIndicatorData(
            color = DomColor.white
        )
    )
    /**
     * The fill wraps the indicator by default, and pending progress uses a red gradient, unlike the
     * solid blue progress.
     */
    val state = RewardsProgressBarState(
        progressBarShouldWrapIndicator = true,
        currentPointsGradientStartColor = DomColor.blue,
        currentPointsGradientEndColor = DomColor.blue,
        pendingPointsGradientStartColor = DomColor.redGradient,
        pendingPointsGradientEndColor = DomColor.redGradient,
        gradientBackgroundColor = DomColor.coolGray400
    )
}
