/*
 * Bundles a single no-argument callback, onItemSelected, into a data class.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemSelector

data class LoyaltyItemSelectorAction(
    val onItemSelected: () -> Unit,
)
