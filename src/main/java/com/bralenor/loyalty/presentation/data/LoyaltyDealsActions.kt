package com.bralenor.loyalty.presentation.data

import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent

/**
 * Callbacks for the deals screen; onLoyaltyEvent receives the screen's events.
 */
data class LoyaltyDealsActions(
    val onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    val openDeals: () -> Unit,
    val openMenu: () -> Unit,
)
