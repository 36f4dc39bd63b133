/*
 * Indicator settings for a rewards progress bar: white by default, with the highlight and label
 * shown unless turned off.
 */
package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor

data class RewardsProgressBarIndicatorData(
    val color: Color = DomColor.white,
    val showHighlightedIndicator: Boolean = true,
    val showLabel: Boolean = true
)
