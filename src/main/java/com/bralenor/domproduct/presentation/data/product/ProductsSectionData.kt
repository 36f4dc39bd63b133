/*
 * Inputs for a products section; all three codes are nullable and isFromDeals defaults to false.
 */
package com.bralenor.domproduct.presentation.data.product

data class ProductsSectionData(
    val dealsCode: String?,
    val dealsSlot: String?,
    val categoryTitle: String?,
    val isFromDeals: Boolean = false
)
