/*
 * Carries a highlight deal card's content; only image and description must be given, while the
 * others default to null, or false for isAdding.
 */
package com.bralenor.dompiecraftdsm.components.highlightDealCard

import com.bralenor.dompiecraftdsm.components.deals.DealTileType

data class HighlightDealCardData(
    val dealType: DealTileType? = null,
    val image: String,
    val imageContentDescription: String? = null,
    val description: String,
    val price: String? = null,
    val isAdding: Boolean = false
)
