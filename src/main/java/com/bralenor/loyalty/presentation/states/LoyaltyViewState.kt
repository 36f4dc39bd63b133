/*
 * Whole-screen state, where only Success carries data: whether the user is profiled.
 */
package com.bralenor.loyalty.presentation.states

sealed class LoyaltyViewState {
    data object Initial : LoyaltyViewState()

    data object Loading : LoyaltyViewState()

    data class Success(
        val isUserProfiled: Boolean,
    ) : LoyaltyViewState()
}
