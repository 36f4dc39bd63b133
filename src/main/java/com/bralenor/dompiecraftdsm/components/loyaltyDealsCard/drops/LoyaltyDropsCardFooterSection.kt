/*
 * Holds the text and styling for the footer line of a drops card.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@ExcludeFromJacocoGeneratedReport
data class LoyaltyDropsCardFooterSection(
    val text: String = stringFromCMS(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
    val textColor: Color = DomColor.textSecondary,
    val textStyle: TextStyle = DomTextStyle.labelLabel5,
    val textDecoration: TextDecoration? = TextDecoration.None
)
