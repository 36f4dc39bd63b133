/*
 * Bundles badge content and styling: only text, textColor and textStyle are required, and the
 * background, padding and corners fall back to defaults.
 */
package com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class HorizontallyStretchBadgeData(
    val text: String,
    val textColor: Color,
    val textStyle: TextStyle,
    val backgroundColor: Color = Color.Transparent,
    val textPadding: HorizontallyStretchBadgeTextPadding = HorizontallyStretchBadgeTextPadding(),
    val corners: HorizontallyStretchBadgeCorners = HorizontallyStretchBadgeCorners(),
)
