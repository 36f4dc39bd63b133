/*
 * Groups three callbacks: selection change, quantity change with position and quantity, and add to
 * cart.
 */
package com.bralenor.dompiecraftdsm.components.upsellProduct

data class UpsellProductSelectorActions(
    val onSelectionChanged: () -> Unit,
    val onQuantityChanged: (position: Int, quantity: Int) -> Unit,
    val onAddToCart: () -> Unit
)
