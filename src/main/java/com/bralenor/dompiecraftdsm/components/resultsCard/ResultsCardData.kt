package com.bralenor.dompiecraftdsm.components.resultsCard

/**
 * Message and address are kept apart so each can be shown separately.
 */
data class ResultsCardData(
    val message: String, // Models the text shown in the beginning of the card
    val address: String, // Models the address to be shown separately
)
