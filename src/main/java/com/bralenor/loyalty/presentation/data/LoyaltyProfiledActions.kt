/*
 * Groups four callbacks into one value: one takes a LoyaltyEvent, two take no argument and
 * openBrowser takes a String.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent

data class LoyaltyProfiledActions(
    val onLoyaltyEvent: (LoyaltyEvent) -> Unit,
    val openDeals: () -> Unit,
    val openMenu: () -> Unit,
    val openBrowser: (String) -> Unit,
)
