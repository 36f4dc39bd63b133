/*
 * Groups four callbacks into one value: a no-argument action, a WorldCup perk handler, a String
 * handler and a LoyaltyEvent sink.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel

/**
 * Data class equality compares the stored lambda objects themselves.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyPerksActions(
    val openDeals: () -> Unit,
    val onCTAClicked: (LoyaltyDealsPerkUiModel.WorldCup) -> Unit,
    val openBrowser: (String) -> Unit,
    val onLoyaltyEvent: (LoyaltyEvent) -> Unit,
)
