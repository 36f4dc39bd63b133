/*
 * Holds one flag saying whether the upsell cell is enabled.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ProductUpsellCellState(val enabled: Boolean)
