/*
 * Fixed indicator presets as singleton objects, each setting size, label paddings and stroke
 * width; any value a preset omits stays zero.
 */
package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.tokens.DomSize

sealed class RewardsProgressBarIndicatorType(
    val size: Dp = 0.dp,
    val labelBottomPadding: Dp = 0.dp,
    val labelEndPadding: Dp = 0.dp,
    val strokeWidth: Float = 0f,
) {

    /**
     * All four values stay zero.
     */
    data object LabelOnly : RewardsProgressBarIndicatorType()

    data object Gap : RewardsProgressBarIndicatorType(
        size = DomSize.xTiny,
        labelBottomPadding = DomSize.xSmall,
    )

    data object Standard : RewardsProgressBarIndicatorType(size = DomSize.size6)

    /**
     * This is the only preset with a stroke width or an end padding; the stroke is a plain Float,
     * not Dp.
     */
    data object Highlighted : RewardsProgressBarIndicatorType(
        size = DomSize.small,
        labelEndPadding = DomSize.tiny,
        strokeWidth = 7f,
    )
}
