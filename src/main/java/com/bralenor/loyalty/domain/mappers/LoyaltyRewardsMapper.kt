/*
 * Builds the top-level LoyaltyRewards model from a rewards query result. The group list goes to
 * LoyaltyRewardGroupMapper, which uses LoyaltyRewardMapper for each group's rewards.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery
import com.bralenor.loyalty.domain.models.LoyaltyRewards

class LoyaltyRewardsMapper(
    private val loyaltyRewardGroupMapper: LoyaltyRewardGroupMapper,
) : Mapper<LoyaltyRewardsQuery.Data, LoyaltyRewards?> {
    override fun map(from: LoyaltyRewardsQuery.Data): LoyaltyRewards? {
        // When the query carries no loyaltyRewards object, the result is null rather than an empty
        // model.
        return from.loyaltyRewards?.let {
            LoyaltyRewards(
                market = it.market,
                language = it.language,
                isCollapsed = it.collapsed,
                loyaltyRewardGroups = loyaltyRewardGroupMapper.map(it.rewardGroups),
            )
        }
    }
}
