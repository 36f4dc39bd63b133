package com.bralenor.dompiecraftdsm.components.percentageProgressBar

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

@ExcludeFromJacocoGeneratedReport
object PercentageProgressBarDefaults {

    /**
     * Shared default styling: gradient runs from start to end colour, framed by a cool gray
     * border.
     */
    val state = PercentageProgressBarState(
        startColor = DomColor.stJudeProgressBarGradientStart,
        endColor = DomColor.stJudeProgressBarGradientEnd,
        borderColor = DomColor.coolGray200,
        percentageTextColor = DomColor.text100,
    )

    /**
     * Starts at zero so a bar built from defaults renders empty until real progress is supplied.
     */
    val data = PercentageProgressBarData(
        currentProgress = 0,
    )
}
