/*
 * Maps reward groups from the loyalty-rewards query into LoyaltyRewardGroup models. It drops null
 * groups and hands each group's rewards to the injected LoyaltyRewardMapper. A null input list
 * gives null.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardGroup
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery

class LoyaltyRewardGroupMapper(
    private val loyaltyRewardMapper: LoyaltyRewardMapper,
) : Mapper<List<LoyaltyRewardsQuery.RewardGroup?>?, List<LoyaltyRewardGroup>?> {
    override fun map(from: List<LoyaltyRewardsQuery.RewardGroup?>?): List<LoyaltyRewardGroup>? {
        return from?.filterNotNull()?.map {
            // Arguments are positional, so their order must match the LoyaltyRewardGroup
            // constructor.
            LoyaltyRewardGroup(
                it.name,
                it.description,
                it.locked,
                it.cartDealLimitReached,
                loyaltyRewardMapper.map(it.rewards)
            )
        }
    }
}
