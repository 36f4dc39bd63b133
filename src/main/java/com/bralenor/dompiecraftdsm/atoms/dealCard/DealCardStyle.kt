package com.bralenor.dompiecraftdsm.atoms.dealCard

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Type of available styles for the [DealCard].
 */
@ExcludeFromJacocoGeneratedReport
sealed class DealCardStyle {
    /**
     * Default style used by DealCardData when none is given.
     */
    data object Regular : DealCardStyle()
    data object Mini : DealCardStyle()
}
