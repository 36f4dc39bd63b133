/*
 * Holds a price split into dollars and cents strings with a symbol.
 */
package com.bralenor.domproduct.domain.model

data class FeaturedDealPrice(
    val cents: String,
    val dollars: String,
    val label: String,
    val quantifier: String?,
    val symbol: String
)
