/*
 * Converts the GraphQL reward-group list into domain LoyaltyRewardGroup objects. Each group's
 * rewards go to the injected LoyaltyRewardMapper, so the two mappers run as a nested pipeline.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery
import com.bralenor.loyalty.domain.models.LoyaltyRewardGroup

class LoyaltyRewardGroupMapper(
    private val loyaltyRewardMapper: LoyaltyRewardMapper,
) : Mapper<List<LoyaltyRewardsQuery.RewardGroup?>?, List<LoyaltyRewardGroup>?> {
    override fun map(from: List<LoyaltyRewardsQuery.RewardGroup?>?): List<LoyaltyRewardGroup>? {
        // A null list returns null, and null groups are dropped, so [a, null, b] gives two groups.
        return from?.filterNotNull()?.map {
            LoyaltyRewardGroup(
                name = it.name,
                isLocked = it.locked,
                cartDealLimitReached = it.cartDealLimitReached,
                loyaltyRewards = loyaltyRewardMapper.map(it.rewards),
            )
        }
    }
}
