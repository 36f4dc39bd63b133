/*
 * Holds the texts, order number and integer icon value shown by one confirmation card.
 */
package com.bralenor.dompiecraftdsm.components.confirmationCard

data class ConfirmationCardState(
    val title: String,
    val orderNumber: String,
    val subtitle: String,
    val icon: Int,
    val description: String,
    val linkText: String
)
