/*
 * Holds one side item's display data for ProductDippingCups.
 */
package com.bralenor.dompiecraftdsm.components.productCell

data class ProductSide(
    val description: String,
    val calories: String? = null,
    val disclaimerIcons: List<String>?,
)
