package com.bralenor.dompiecraftdsm.components.localDealCard

/**
 * A collection of functions to provide data and manage actions in the [LocalDealCard].
 *
 * @param onClick Provide action when clicking on the card.
 * Defaulted to (each lambda)...
 * * noop
 */
data class LocalDealCardActions(val onClick: () -> Unit = {})
