/*
 * Bundles the quantity-change and selection-change callbacks a sides selector invokes.
 */
package com.bralenor.dompiecraftdsm.components.dippingSelector

data class SidesSelectorActions(
    val onQuantityChanged: (Int) -> Unit,
    val onSelectionChanged: () -> Unit,
)
