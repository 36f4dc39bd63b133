/*
 * Holds a loyalty deals card title's text, description, optional badge and its two colors as one
 * immutable value.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardDefaultTitle(
    val text: String,
    val description: String,
    val badge: String?,
    val titleColor: Color,
    val titleBoldColor: Color
)
