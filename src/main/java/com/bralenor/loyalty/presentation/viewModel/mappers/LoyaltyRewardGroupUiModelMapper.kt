/*
 * Maps reward groups to UI groups, dropping null entries and passing each group's rewards to
 * LoyaltyRewardUiModelMapper. A null list returns null. For example, [g1, null, g2] yields two
 * groups.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers

import com.bralenor.loyalty.domain.models.LoyaltyRewardGroup
import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyRewardGroupUiModel

class LoyaltyRewardGroupUiModelMapper(
    private val loyaltyRewardUiModelMapper: LoyaltyRewardUiModelMapper
) {
    fun map(from: List<LoyaltyRewardGroup>?): List<LoyaltyRewardGroupUiModel>? =
        from?.filterNotNull()?.map {
            LoyaltyRewardGroupUiModel(
                name = it.name,
                isLocked = it.isLocked,
                cartDealLimitReached =  it.cartDealLimitReached,
                loyaltyReward = loyaltyRewardUiModelMapper.map(it.loyaltyRewards)
            )
        }
}
