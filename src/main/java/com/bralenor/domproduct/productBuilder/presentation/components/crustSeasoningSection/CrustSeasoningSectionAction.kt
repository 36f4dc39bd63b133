package com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection

/**
 * Only the fourth argument is non-null; the first three may be null.
 */
data class CrustSeasoningSectionAction(
    val onSelectedCrustSeasoningChange: (f: String?, s: String?, t: String?, foth: String) -> Unit = { _, _, _, _ -> },
    val onInteraction: () -> Unit = {}
)
