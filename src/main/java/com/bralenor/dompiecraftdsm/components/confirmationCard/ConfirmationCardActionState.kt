/*
 * Holds the callback that runs with the link text when the confirmation link is clicked.
 */
package com.bralenor.dompiecraftdsm.components.confirmationCard

data class ConfirmationCardActionState(val onDirectStoreClick: (String) -> Unit)
