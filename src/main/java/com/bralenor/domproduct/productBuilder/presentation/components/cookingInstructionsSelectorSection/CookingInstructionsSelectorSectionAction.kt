/*
 * Bundles the callbacks a cooking-instructions section invokes; each defaults to a no-op, so
 * callers supply only those they need.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection

data class CookingInstructionsSelectorSectionAction(
    val onSelectedCookingInstructionChanged: (id: String, selectedId: String) -> Unit = { _, _ -> },
    val onInteraction: () -> Unit = {},
    val expandOrCollapseCookingInstruction: (isExpanded: Boolean) -> Unit = { _ -> },
)
