/*
 * Supplies shared default styling and data for the progress bar, taking each color from the
 * theme's DomColor palette.
 */
package com.bralenor.dompiecraftdsm.components.percentageProgressBar

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

@ExcludeFromJacocoGeneratedReport
object PercentageProgressBarDefaults {

    val state = PercentageProgressBarState(
        gradientStartColor = DomColor.stJudeProgressBarGradientStart,
        gradientEndColor = DomColor.stJudeProgressBarGradientEnd,
        gradientBackgroundColor = DomColor.coolGray200,
        labelColor = DomColor.text100,
    )

    /**
     * Progress starts at zero; callers who need another value can build their own data or call
     * copy on this one.
     */
    val data = PercentageProgressBarData(
        currentProgress = 0,
    )
}
