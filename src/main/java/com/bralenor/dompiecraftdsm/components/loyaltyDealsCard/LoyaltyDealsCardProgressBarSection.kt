/*
 * Pairs the rewards progress bar data with an optional description and its styling, as one
 * immutable value.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarData
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Only the description color has a default, the theme's regular black, so style and padding must
 * be passed even when description is null.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardProgressBarSection(
    val data: RewardsProgressBarData,
    val description: String?,
    val descriptionColor: Color = DomColor.regularBlack,
    val descriptionStyle: TextStyle,
    val descriptionPadding: Dp,
)
