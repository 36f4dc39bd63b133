package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar

import androidx.compose.ui.graphics.Color

/**
 * Highlight and label are shown unless the caller turns them off.
 */
data class RewardsProgressBarIndicatorData(
    val color: Color,
    val showHighlightedIndicator: Boolean = true,
    val showLabel: Boolean = true
)
