/*
 * Two sample list items render RewardsProgressBar by copying the shared defaults and overriding
 * only the points, indicator and colors. Both hide the indicator highlight and label, turn off
 * indicator wrapping, and set both gradient start colors to blue.
 */
package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * The progress bar fills half of a 100-point total, split into steps of 25 points, with no
 * indicator wrap.
 */
@Composable
fun LazyItemScope.rewardsProgressBarSampleItem() {
    // The copies keep the defaults' gradient end colors and background, and pendingPoints keeps
    // its default of 0.
    val defaults = RewardsProgressBarDefaults
    RewardsProgressBar(
        data = defaults.data.copy(
            currentPoints = 50,
            totalOfPoints = 100,
            step = 25,
            indicatorData = RewardsProgressBarIndicatorData(
                color = DomColor.white,
                showHighlightedIndicator = false,
                showLabel = false
            )
        ),
        state = defaults.state.copy(
            progressBarShouldWrapIndicator = false,
            currentPointsGradientStartColor = DomColor.blue,
            pendingPointsGradientStartColor = DomColor.blue
        )
    )
}

@Composable
fun LazyItemScope.rewardsProgressBarAlternateItem() {
    val defaults = RewardsProgressBarDefaults
    // The settings match the sample item, but with 1 of 2 points in steps of 1, which is also half
    // filled.
    RewardsProgressBar(
        data = defaults.data.copy(
            currentPoints = 1,
            totalOfPoints = 2,
            step = 1,
            indicatorData = RewardsProgressBarIndicatorData(
                color = DomColor.white,
                showHighlightedIndicator = false,
                showLabel = false
            )
        ),
        state = defaults.state.copy(
            progressBarShouldWrapIndicator = false,
            currentPointsGradientStartColor = DomColor.blue,
            pendingPointsGradientStartColor = DomColor.blue
        )
    )
}
