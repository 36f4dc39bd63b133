/*
 * Lists the two quantity styles a price ribbon state can pick.
 */
package com.bralenor.dompiecraftdsm.components.priceribbon

enum class PriceRibbonQuantityStyle {
    BLUE, WHITE
}
