package com.bralenor.dompiecraftdsm.atoms.pointsTally

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Represents the padding for the points tally in each direction
 * @param start Start padding value
 * @param top top padding value
 * @param end end padding value
 * @param bottom bottom padding value
 */
data class PointsTallyPadding(
    val start: Dp = 0.dp,
    val top: Dp = 0.dp,
    val end: Dp = 0.dp,
    val bottom: Dp = 0.dp,
)
