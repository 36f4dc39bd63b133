/*
 * Bundles loyalty reward groups with market and language; every field may be null.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class LoyaltyRewards(
    val market: String?,
    val language: String?,
    val isCollapsed: Boolean?,
    val loyaltyRewardGroups: List<LoyaltyRewardGroup>?)
