package com.bralenor.loyalty.presentation.data

/**
 * Callbacks for the deals screen; onLoyaltyEvent receives a single string argument.
 */
data class LoyaltyDealsActions(
    val onLoyaltyEvent: (String) -> Unit,
    val openDeals: () -> Unit,
    val openMenu: () -> Unit,
)
