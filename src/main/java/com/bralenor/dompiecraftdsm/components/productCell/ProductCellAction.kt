/*
 * Bundles optional callbacks a product cell can fire; each defaults to null, so callers set only
 * the events they handle.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ProductCellAction(
    val onQuantityChanged: ((Int, Int) -> Unit)? = null,
    val onEditButtonClick: (() -> Unit)? = null,
    val onRemoveButtonClick: (() -> Unit)? = null,
    val onAcceptInlineUpsell: (() -> Unit)? = null,
    val onAlwaysRoundUpCheckboxClick: ((isChecked: Boolean) -> Unit)? = null
)
