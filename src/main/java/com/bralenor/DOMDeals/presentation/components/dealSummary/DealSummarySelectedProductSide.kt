/*
 * Pairs a side's name and quantity with optional disclaimer icon strings.
 */
package com.bralenor.domdeals.presentation.components.dealSummary

data class DealSummarySelectedProductSide(
    val name: String,
    val quantity: Int,
    val disclaimerIcons: List<String>?
)
