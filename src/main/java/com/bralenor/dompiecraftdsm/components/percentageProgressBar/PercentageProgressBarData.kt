/*
 * Carries the single progress value the bar displays; nothing here limits its range.
 */
package com.bralenor.dompiecraftdsm.components.percentageProgressBar

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PercentageProgressBarData(
    val currentProgress: Int,
)
