/*
 * Holds the four per-side text insets the badge applies around its label. The start and end insets
 * share xSmall by default, while top and bottom differ.
 */
package com.bralenor.dompiecraftdsm.atoms.roundedRectangleBadge

import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.tokens.DomSize

@ExcludeFromJacocoGeneratedReport
data class RoundedRectangleBadgeTextPadding(
    val start: Dp = DomSize.xSmall,
    val top: Dp = DomSize.size3,
    val end: Dp = DomSize.xSmall,
    val bottom: Dp = DomSize.tiny,
)
