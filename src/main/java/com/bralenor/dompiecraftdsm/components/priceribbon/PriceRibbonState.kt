/*
 * Holds price ribbon display options: by default there is no flag and the quantity style is BLUE.
 */
package com.bralenor.dompiecraftdsm.components.priceribbon

data class PriceRibbonState(
    val hasFlag: Boolean = false,
    val quantityStyle: PriceRibbonQuantityStyle = PriceRibbonQuantityStyle.BLUE,
)
