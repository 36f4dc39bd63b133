/*
 * Reusable border strokes: a tiny-width stroke painted with the gold premium brush, and a
 * minimal-width solid one.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.foundation.BorderStroke
import com.bralenor.dompiecraftdsm.tokens.DomSize

object DomBorder {
    val goldGradientBorder = BorderStroke(
        DomSize.tiny,
        DomBrush.PremiumSeriesGradient,
    )

    val cartDealBorder = BorderStroke(DomSize.minimal, DomColor.uiBackgroundBorder)
}
