/*
 * Holds a highlight deal card's two click callbacks, each defaulting to a no-op.
 */
package com.bralenor.dompiecraftdsm.components.highlightDealCard

data class HighlightDealCardActions(
    val onAddDealClicked: () -> Unit = { },
    val onCardClicked: () -> Unit = { },
)
