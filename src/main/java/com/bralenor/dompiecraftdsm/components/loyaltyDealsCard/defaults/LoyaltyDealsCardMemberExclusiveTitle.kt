/*
 * Immutable value holding a title's text, its description and the color used for the bold title
 * part.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * When no color is passed, titleBoldColor falls back to DomColor.white.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardMemberExclusiveTitle(
    val text: String,
    val description: String,
    val titleBoldColor: Color = DomColor.white
)
