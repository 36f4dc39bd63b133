/*
 * Callbacks for the quantity section; both default to no-ops, so callers may leave either out.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection

data class QuantitySelectorSectionAction(
    val onValueChanged: (quantity: Int) -> Unit = {},
    val onInteraction: () -> Unit = {},
)
