/*
 * Carries a rounded badge's text, an optional icon reference and its colors; colors left unset
 * default to Color.Unspecified, and the border color to null.
 */
package com.bralenor.dompiecraftdsm.atoms.roundedBadge

import androidx.compose.ui.graphics.Color

data class RoundedBadgeData(
    val text: String,
    val icon: Int?,
    val textColor: Color = Color.Unspecified,
    val backgroundColor: Color = Color.Unspecified,
    val iconColor: Color = Color.Unspecified,
    val borderColor: Color? = null,
)
