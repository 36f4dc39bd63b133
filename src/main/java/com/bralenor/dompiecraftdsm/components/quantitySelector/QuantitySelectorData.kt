/*
 * Groups a starting quantity, its minimum and maximum bounds, and an optional item name.
 */
package com.bralenor.dompiecraftdsm.components.quantitySelector

import androidx.compose.runtime.Stable

@Stable
data class QuantitySelectorData(
    val initialQuantity: Int,
    val minQuantity: Int,
    val maxQuantity: Int,
    val itemName: String = ""
)
