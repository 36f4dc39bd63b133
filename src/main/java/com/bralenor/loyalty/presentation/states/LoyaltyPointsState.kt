/*
 * Loyalty points state: Initial, Loading, or Success holding the UI model.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.loyalty.presentation.data.LoyaltyPointsUIModel

sealed class LoyaltyPointsState {

    object Initial : LoyaltyPointsState()

    object Loading : LoyaltyPointsState()

    data class Success(
        val loyaltyPointsUiModel: LoyaltyPointsUIModel,
    ) : LoyaltyPointsState()

    /**
     * Member extension that returns null unless the state is Success.
     */
    fun LoyaltyPointsState.asSuccess(): Success? = (this as? Success)
}
