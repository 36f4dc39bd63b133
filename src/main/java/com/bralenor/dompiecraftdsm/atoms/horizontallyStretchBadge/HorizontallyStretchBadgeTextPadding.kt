package com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Text padding data class for badge text.
 * @property start Start padding for text inside badge.
 * @property top Top padding for text inside badge.
 * @property end End padding for text inside badge.
 * @property bottom Bottom padding for text inside badge.
 */
data class HorizontallyStretchBadgeTextPadding(
    val start: Dp = 0.dp,
    val top: Dp = 0.dp,
    val end: Dp = 0.dp,
    val bottom: Dp = 0.dp,
)
