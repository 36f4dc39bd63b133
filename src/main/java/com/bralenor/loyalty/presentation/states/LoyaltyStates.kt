/*
 * Groups the list scroll state and each section's state into one immutable snapshot.
 */
package com.bralenor.loyalty.presentation.states

import androidx.compose.foundation.lazy.LazyListState

/**
 * imagePath defaults to null, so callers may omit it.
 */
data class LoyaltyStates(
    val lazyListState: LazyListState,
    val loyaltyPointsState: LoyaltyPointsState,
    val loyaltyRewardsState: LoyaltyRewardsState,
    val loyaltyQuestionsAndAnswersState: LoyaltyQuestionsAndAnswersState,
    val loyaltyDealsState: LoyaltyDealsState,
    val isTalkbackEnabled: Boolean,
    val imagePath: String? = null,
)
