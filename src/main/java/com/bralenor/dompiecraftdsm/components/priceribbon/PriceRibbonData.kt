/*
 * Holds a price split into symbol, dollars and cents, with an optional label and quantity.
 */
package com.bralenor.dompiecraftdsm.components.priceribbon

data class PriceRibbonData(
    val symbol: String,
    val dollar: String,
    val cents: String,
    val label: String? = null,
    val quantity: String? = null,
)
