package com.bralenor.dompiecraftdsm.atoms.horizontallyStretchBadge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines the corner sizes for a [HorizontallyStretchBadge].
 *
 * @property topStart Corner size for the top-start (top-left) corner. Defaults to 0.dp.
 * @property topEnd Corner size for the top-end (top-right) corner. Defaults to 0.dp.
 */
data class HorizontallyStretchBadgeCorners(
    val topStart: Dp = 0.dp,
    val topEnd: Dp = 0.dp
)
