/*
 * UI state for the builder's cheese section, where focused defaults to true and the other fields
 * to false.
 */
package com.bralenor.domproduct.presentation.data.builder.cheese

data class BuilderCheeseViewState(
    val isSelectedCheese: Boolean = false,
    val focused: Boolean = true,
    val isVisible: Boolean = false
)
