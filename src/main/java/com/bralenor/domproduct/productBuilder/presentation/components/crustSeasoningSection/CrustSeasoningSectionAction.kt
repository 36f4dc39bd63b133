/*
 * Holds crust-seasoning callbacks that default to no-ops; only the change callback's analytics
 * label is non-null.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection

data class CrustSeasoningSectionAction(
    val onSelectedCrustSeasoningChange: (part: String?, portion: String?, value: String?, analyticsLabel: String) -> Unit = { _, _, _, _ -> },
    val onInteraction: () -> Unit = {}
)
