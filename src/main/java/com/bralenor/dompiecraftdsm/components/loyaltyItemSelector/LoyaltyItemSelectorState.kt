/*
 * Holds two flags: locked, which must be given, and loading, which defaults to false.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemSelector

data class LoyaltyItemSelectorState(
    val isLocked: Boolean,
    val isLoading: Boolean = false
)
