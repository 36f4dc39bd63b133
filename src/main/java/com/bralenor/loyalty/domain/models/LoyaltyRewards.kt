/*
 * Loyalty rewards for a market and language, split into reward groups.
 */
package com.bralenor.loyalty.domain.models

data class LoyaltyRewards(
    val market: String?,
    val language: String?,
    val isCollapsed: Boolean?,
    val loyaltyRewardGroups: List<LoyaltyRewardGroup>?
)
