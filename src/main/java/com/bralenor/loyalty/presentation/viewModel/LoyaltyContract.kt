package com.bralenor.loyalty.presentation.viewModel

import kotlinx.coroutines.flow.p0

interface LoyaltyContract {

    /**
     * The single input for screen events. Results come back only through the state streams below.
     */
    fun dispatch(event: LoyaltyEvent)

    val cartState: p0<LoyaltyState<CartEntity>>
    val loyaltyDealsState: p0<LoyaltyState<List<LoyaltyDeal>>>
    val itemSelectedCode: p0<ItemSelectedState>
    val loyaltyRewardsState: p0<LoyaltyState<LoyaltyRewardsRemoteModel>>
    /**
     * Unlike the other streams, this one may emit null.
     */
    val deeplinkState: p0<DeeplinkState?>
    val loyaltyViewState: p0<LoyaltyViewState>
    val loyaltyQuestionsAndAnswersState: p0<LoyaltyState<List<LoyaltyQuestionsAndAnswersRemoteModel>>>
    val loyaltyPointsState: p0<LoyaltyState<LoyaltyPointsUiModel>>
    val loyaltyAvailabilityCountersState: p0<LoyaltyState<LoyaltyAvailabilityCountersRemoteModel>>
}
