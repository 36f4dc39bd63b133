/*
 * Wraps the list of reward groups together with a nullable collapsed flag.
 */
package com.bralenor.loyalty.presentation.viewModel.models

data class LoyaltyRewardsUiModel(
    val isCollapsed: Boolean?,
    val loyaltyRewardGroupsUiModel: List<LoyaltyRewardGroupUiModel>?
)
