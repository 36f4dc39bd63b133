/*
 * Describes a named reward group with two nullable flags and its nullable reward list.
 */
package com.bralenor.loyalty.presentation.viewModel.models

data class LoyaltyRewardGroupUiModel(
    val name: String?,
    val isLocked: Boolean?,
    val cartDealLimitReached: Boolean?,
    val loyaltyReward: List<LoyaltyRewardUiModel>?
)
