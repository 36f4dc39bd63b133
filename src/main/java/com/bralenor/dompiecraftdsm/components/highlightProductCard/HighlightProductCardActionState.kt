package com.bralenor.dompiecraftdsm.components.highlightProductCard

/**
 * Callbacks for the card; quantity changes carry the card id and new count.
 */
data class HighlightProductCardActionState(
    val onQuantityChanged: (String, Int) -> Unit,
    val onTileClicked: () -> Unit
)
