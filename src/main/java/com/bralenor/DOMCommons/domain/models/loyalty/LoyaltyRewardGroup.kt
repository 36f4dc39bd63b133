/*
 * Holds one named group of loyalty rewards; every field may be null.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class LoyaltyRewardGroup(
    val name: String?,
    val description: String?,
    val isLocked: Boolean?,
    val cartDealLimitReached: Boolean?,
    val loyaltyRewards: List<LoyaltyReward>?
)
