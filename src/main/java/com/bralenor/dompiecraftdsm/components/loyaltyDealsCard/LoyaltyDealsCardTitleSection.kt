/*
 * Gathers the title, optional image text, badge and description of a card's title area, with the
 * colors, styles and padding for each, as one immutable value.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * The title, badge and description may be null, but their styles and the title colors must still
 * be given; badge colors default to Color.Unspecified, and the span and bold description colors
 * default to the theme red.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardTitleSection(
    val title: String?,
    val titleColor: Color,
    val titleSpanColor: Color = DomColor.red,
    val titleBoldColor: Color,
    val titleStyle: TextStyle,
    val imageTitle: String? = null,
    val altTextImageBase: String? = null,
    val badge: String?,
    val badgeTextColor: Color = Color.Unspecified,
    val badgeColor: Color = Color.Unspecified,
    val description: String?,
    val descriptionBoldColor: Color = DomColor.red,
    val descriptionColor: Color = Color.Unspecified,
    val descriptionStyle: TextStyle,
    val descriptionPadding: Dp,
)
