/*
 * Sides section callbacks for selection, quantity and interaction events; each defaults to a
 * no-op.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection

data class SidesOptionsSelectorSectionAction(
    val onSelectionChanged: (String?, String?) -> Unit = { _, _ -> },
    val onQuantityChanged: (String?, Int, String?) -> Unit = { _, _, _ -> },
    val onInteraction: () -> Unit = {},
)
