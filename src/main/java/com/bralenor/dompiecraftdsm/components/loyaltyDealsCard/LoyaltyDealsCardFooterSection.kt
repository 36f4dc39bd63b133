package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Represents the footer section of the Loyalty Deals Card.
 *
 * **Properties:**
 * @property text The main label text displayed in the footer.
 * @property textColor Color of the footer text. Defaults to Unspecified.
 * @property textStyle Text style for the footer label.
 * @property textDecoration Optional text decoration, such as underline.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardFooterSection(
    val text: String,
    val textColor: Color = Color.Unspecified,
    val textStyle: TextStyle,
    val textDecoration: TextDecoration? = null
)
