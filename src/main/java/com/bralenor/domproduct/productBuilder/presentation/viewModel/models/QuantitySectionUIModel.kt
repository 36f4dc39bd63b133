/*
 * Holds the current quantity together with its lower and upper bounds as plain Ints.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

data class QuantitySectionUIModel(
    val quantity: Int,
    val minQuantity: Int,
    val maxQuantity: Int,
)
