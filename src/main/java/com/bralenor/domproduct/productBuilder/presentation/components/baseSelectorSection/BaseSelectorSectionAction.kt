/*
 * Bundles the base selector section's callbacks; each defaults to a do-nothing lambda.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection

data class BaseSelectorSectionAction(
    val onClick: (String) -> Unit = {},
    val onInteraction: () -> Unit = {},
)
