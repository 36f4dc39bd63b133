/*
 * Builds the top-level rewards UI model on the injected dispatcher, Dispatchers.Default by
 * default. isCollapsed is copied, and LoyaltyRewardGroupUiModelMapper maps the groups, using
 * LoyaltyRewardUiModelMapper for each group's rewards.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers

import com.bralenor.loyalty.domain.models.LoyaltyRewards
import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyRewardsUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoyaltyRewardsUiModelMapper(
    private val loyaltyRewardGroupUiModelMapper: LoyaltyRewardGroupUiModelMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend fun map(from: LoyaltyRewards): LoyaltyRewardsUiModel =
        withContext(dispatcher) {
            LoyaltyRewardsUiModel(
                isCollapsed = from.isCollapsed,
                loyaltyRewardGroupsUiModel = loyaltyRewardGroupUiModelMapper.map(from.loyaltyRewardGroups)
            )
        }
}
