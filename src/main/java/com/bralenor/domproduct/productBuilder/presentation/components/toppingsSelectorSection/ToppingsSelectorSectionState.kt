/*
 * Holds the section's UI state, which starts focused by default.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection

data class ToppingsSelectorSectionState(
    val focused: Boolean = true
)
