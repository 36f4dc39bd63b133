package com.bralenor.dompiecraftdsm.components.productUpsellCell

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * The callback receives one required string and two optional ones; the click handler must accept
 * null for both trailing arguments.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellCellAction(
    val onClick: (String, String?, String?) -> Unit,
)
