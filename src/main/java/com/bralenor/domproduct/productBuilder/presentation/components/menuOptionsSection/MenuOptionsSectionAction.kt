/*
 * Bundles the section's callbacks; both default to no-ops, so callers may pass only what they
 * handle.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class MenuOptionsSectionAction(
    val onClick: (String?, String) -> Unit = { _, _ -> },
    val onInteraction: () -> Unit = { }
)
