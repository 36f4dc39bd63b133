/*
 * Groups loyalty rewards under an optional name, with optional lock and cart-limit flags.
 */
package com.bralenor.loyalty.domain.models

data class LoyaltyRewardGroup(
    val name: String?,
    val isLocked: Boolean?,
    val cartDealLimitReached: Boolean?,
    val loyaltyRewards: List<LoyaltyReward>?,
)
