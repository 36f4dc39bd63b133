/*
 * Groups the sauce section's callbacks, each defaulting to a no-op so callers override only what
 * they need.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection

data class SauceSelectorSectionAction(
    val onSauceSelectedChange: (String?, String?, String?, String) -> Unit = { _, _, _, _ -> },
    val onInteraction: () -> Unit = {},
    val notifyClick: (String) -> Unit = { _ -> },
)
