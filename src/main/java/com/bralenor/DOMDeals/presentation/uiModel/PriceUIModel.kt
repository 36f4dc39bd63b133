package com.bralenor.domdeals.presentation.uiModel

/**
 * A helper function to format the price to string
 *
 * i.e. $12.99
 */
/**
 * A deal price split as the server sends it: symbol, dollars, cents, label and quantifier.
 */
data class PriceUIModel(
    val cents: String,
    val dollars: String,
    val label: String,
    val quantifier: String?,
    val symbol: String,
)

fun PriceUIModel.formatPrice(): String {
    // Blank cents drop the dot entirely, so "$" + "12" + "" gives "$12" rather than "$12.".
    return "$symbol$dollars${if (!cents.isBlank()) ".$cents" else ""}"
}
