/*
 * Lists the indicator kinds as singletons, each setting its size, label paddings and stroke width;
 * any value it leaves unset stays zero.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.progressBar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal sealed class RewardsPointsTallyProgressBarIndicatorType(
    val size: Dp = 0.dp,

    val labelBottomPadding: Dp = 0.dp,
    val labelEndPadding: Dp = 0.dp,

    val strokeWidth: Float = 0f,
) {
    object Standard : RewardsPointsTallyProgressBarIndicatorType(
        size = 6.dp,
    )

    /**
     * Highlighted is the only kind here that sets a stroke width and an end label padding.
     */
    object Highlighted : RewardsPointsTallyProgressBarIndicatorType(
        size = 12.dp,
        strokeWidth = 7f,
        labelEndPadding = 4.dp,
    )

    object Gap : RewardsPointsTallyProgressBarIndicatorType(
        labelBottomPadding = 7.dp,
        size = 2.dp,
    )

    /**
     * Keeps every default, so its size and stroke width are zero.
     */
    object LabelOnly : RewardsPointsTallyProgressBarIndicatorType()
}
