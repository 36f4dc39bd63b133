package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Button configuration for [LoyaltyDealsCardBandJumper].
 *
 * @param locked Indicates whether the button is for locked state
 * @param title Button text
 * @param icon Icon resource id (optional)
 * @param contentColor content color
 * @param borderColor border color
 * @param backgroundColor background color
 * @param isLoading Indicates whether the button is for loading state
 *
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardBandJumperButton(
    val locked: Boolean,
    val title: String,
    val icon: Int?,
    val contentColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val isLoading: Boolean = false,
)
