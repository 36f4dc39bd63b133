package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Represents the header section of the Loyalty Deals Card.
 *
 * This section is displayed at the top of the card and contains a solid
 * or gradient background (brush) and a title.
 *
 * **Properties:**
 * @property background The background brush/color of the header.
 * @property title The title text displayed at the top of the card.
 * @property titleColor The text color of the title.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardHeaderSection(
    val background: Brush,
    val title: String,
    val titleColor: Color,
)
