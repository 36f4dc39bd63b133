/*
 * Immutable state whose defaults mean no product added, an empty loading string and the flag off.
 */
package com.bralenor.domproduct.presentation.states.product

data class ProductUIState (
    val successAddProduct: Boolean = false,
    val productAddedTitle: String? = null,
    val showLoadingIntoProduct: String = "",
    val isOrderSettingsFeatureFatEnabled: Boolean = false
)
