/*
 * Maps the loyalty-rewards query result and returns null when the response has no loyaltyRewards.
 * Otherwise it copies the market, the language and the collapsed flag, and passes the reward
 * groups to LoyaltyRewardGroupMapper, which uses LoyaltyRewardMapper for each group's rewards.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewards
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery

class LoyaltyRewardsMapper(
    private val loyaltyRewardGroupMapper: LoyaltyRewardGroupMapper
) : Mapper<LoyaltyRewardsQuery.Data, LoyaltyRewards?> {
    override fun map(from: LoyaltyRewardsQuery.Data): LoyaltyRewards? {
        val loyaltyRewards = from.loyaltyRewards ?: return null

        return LoyaltyRewards(
            market = loyaltyRewards.market,
            language = loyaltyRewards.language,
            isCollapsed = loyaltyRewards.collapsed,
            loyaltyRewardGroups = loyaltyRewardGroupMapper.map(loyaltyRewards.rewardGroups)
        )
    }
}
