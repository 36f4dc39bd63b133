package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Callback bundle for the perks screen; being a data class, equality compares lambda references,
 * so recreating lambdas yields unequal instances.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyPerksActions(
    val openDeals: () -> Unit,
    val onCTAClicked: (LoyaltyDeal) -> Unit,
    val openBrowser: (String) -> Unit,
    val onLoyaltyEvent: (LoyaltyEvent) -> Unit,
)
