/*
 * Groups the callbacks a toppings selector section can raise; each defaults to a no-op, so callers
 * pass only those they handle.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection

data class ToppingsSelectorSectionAction(
    val onOptionSelected: (String, String, String, String) -> Unit = { _, _, _, _ -> },
    val onAddMoreToppingClicked: () -> Unit = {},
    val onInteraction: () -> Unit = {},
    val notifyClick: (String) -> Unit = { _ -> }
)
