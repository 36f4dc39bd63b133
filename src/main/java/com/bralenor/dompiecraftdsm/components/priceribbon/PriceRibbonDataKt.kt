/*
 * Joins symbol and dollars, adding a dot and cents only when cents is not blank.
 */
package com.bralenor.dompiecraftdsm.components.priceribbon

/**
 * For example, "$", "5", "99" gives "$5.99", and blank cents gives "$5".
 */
fun PriceRibbonData.toLocalDealPrice() =
    "$symbol$dollar${if (cents.isNotBlank()) ".$cents" else ""}"
