/*
 * Holds a deal price as separate display parts.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.featuredDeal

data class FeaturedDealPriceUIModel(
    val cents: String,
    val dollars: String,
    val label: String,
    val quantifier: String?,
    val symbol: String,
)

/**
 * Blank cents drop the dot: symbol "$", dollars "9", cents "" gives "$9"; cents "99" gives
 * "$9.99".
 */
fun FeaturedDealPriceUIModel.formatPrice(): String =
    "$symbol$dollars${if (cents.isNotBlank()) ".$cents" else ""}"
