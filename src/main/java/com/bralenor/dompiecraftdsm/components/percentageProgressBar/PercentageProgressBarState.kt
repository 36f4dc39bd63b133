/*
 * Holds the four colors a percentage progress bar uses: the gradient's start and end, its
 * background, and the label.
 */
package com.bralenor.dompiecraftdsm.components.percentageProgressBar

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PercentageProgressBarState(
    val gradientStartColor: Color,
    val gradientEndColor: Color,
    val gradientBackgroundColor: Color,
    val labelColor: Color,
)
