/*
 * Rewards section state, with the same three-step shape as the points and questions states.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyRewardsUiModel

sealed class LoyaltyRewardsState {

    data object Initial : LoyaltyRewardsState()

    data object Loading : LoyaltyRewardsState()

    data class Success(
        val loyaltyRewardsUIModel: LoyaltyRewardsUiModel,
    ) : LoyaltyRewardsState()

    /**
     * Returns null unless this is Success.
     */
    fun LoyaltyRewardsState.asSuccess(): Success? = (this as? Success)
}
