package com.bralenor.dompiecraftdsm.components.localDealCard

/**
 * @param isLoading the [LocalDealCardState] data class with the state of the card, if the card is in loading state or not
 */
data class LocalDealCardState(
    val isLoading: Boolean = false
)
