package com.bralenor.dompiecraftdsm.components.resultsCard

/**
 * Wraps the click handler so the card takes its action as one value.
 */
data class ResultsCardAction(
    val onClick: () -> Unit, // Models the action details for the card
)
