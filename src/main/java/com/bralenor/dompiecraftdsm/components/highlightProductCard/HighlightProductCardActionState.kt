package com.bralenor.dompiecraftdsm.components.highlightProductCard

/**
 * Callbacks for the card; quantity changes carry the previous and the new count.
 */
data class HighlightProductCardActionState(
    val onQuantityChanged: (Int, Int) -> Unit,
    val onTileClicked: () -> Unit
)
