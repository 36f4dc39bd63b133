/*
 * Bundles two no-argument click callbacks into one immutable value for the card.
 */
package com.bralenor.dompiecraftdsm.components.smsCard

data class SMSCardActionState (
    val onEditButtonClicked: () -> Unit,
    val onContactStoreClick: () -> Unit
)
