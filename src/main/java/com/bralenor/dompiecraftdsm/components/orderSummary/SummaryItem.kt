package com.bralenor.dompiecraftdsm.components.orderSummary

/**
 * One line of the order summary: its label and the formatted amount.
 */
data class SummaryItem(
    val name: String,
    val value: String,
)
