package com.bralenor.dompiecraftdsm.components.productUpsellCell

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * The callback receives the product code, its title and the optional product id; the click handler
 * must accept null for the last argument.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellCellAction(
    val onClick: (String, String, String?) -> Unit,
)
