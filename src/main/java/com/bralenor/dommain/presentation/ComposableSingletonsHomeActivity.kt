/*
 * Holds a composable lambda that draws the bottom navigation bar with only the rewards counter
 * set. Every other DOMBottomNavData field keeps its default, and coverage reports skip the lambda.
 */
package com.bralenor.dommain.presentation

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNav
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavData

// Bottom navigation with a fixed rewards counter
internal val bottomNavSampleContent: @Composable () -> Unit = @ExcludeFromJacocoGeneratedReport {
    DOMBottomNav(
        data = DOMBottomNavData(
            availableRewardsAndDealsTotalCounter = 2
        )
    )
}
