/*
 * Inputs for the quantity section: starting count, minimum and maximum, and the product name
 * passed to the selector as its item name.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection

data class QuantitySelectorSectionData(
    val initialQuantity: Int,
    val minQuantity: Int,
    val maxQuantity: Int,
    val productName: String,
)
