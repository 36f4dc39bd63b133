/*
 * Holds the text settings for a drops card's title area: a required title with normal and bold
 * colors, an optional badge, and an optional description with its own color, style and padding.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Only title, titleColor, titleBoldColor and description have no default. Description is nullable
 * but must still be passed, even if only as null.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDropsCardTitleSection(
    val title: String,
    val titleColor: Color,
    val titleBoldColor: Color,
    val titleStyle: TextStyle = DomTextStyle.subHeadSubHead2,
    val badge: String? = null,
    val badgeTextColor: Color = DomColor.white,
    val badgeColor: Color = DomColor.blue,
    val description: String?,
    val descriptionColor: Color = DomColor.text300,
    val descriptionStyle: TextStyle = DomTextStyle.bodyBody2,
    val descriptionPadding: Dp = DomSize.regular
)
