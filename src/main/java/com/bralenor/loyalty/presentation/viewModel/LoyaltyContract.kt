/*
 * Declares the surface a loyalty view model offers the UI: one dispatch entry point that takes a
 * LoyaltyEvent, plus a read-only StateFlow for each piece of screen state. Views send events in
 * and observe the results through the flows, for example by collecting them as Compose state.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.loyalty.presentation.states.CartState
import com.bralenor.loyalty.presentation.states.DeeplinkState
import com.bralenor.loyalty.presentation.states.LoyaltyAvailabilityCountersState
import com.bralenor.loyalty.presentation.states.LoyaltyDealsState
import com.bralenor.loyalty.presentation.states.LoyaltyPointsState
import com.bralenor.loyalty.presentation.states.LoyaltyQuestionsAndAnswersState
import com.bralenor.loyalty.presentation.states.LoyaltyRewardsState
import com.bralenor.loyalty.presentation.states.LoyaltyViewState
import kotlinx.coroutines.flow.StateFlow

interface LoyaltyContract {

    /**
     * Returns nothing, so any outcome of an event is visible only through the state flows below.
     */
    fun dispatch(event: LoyaltyEvent)

    val cartState: StateFlow<CartState>
    val loyaltyDealsState: StateFlow<LoyaltyDealsState>
    val itemSelectedCode: StateFlow<String?>
    val loyaltyRewardsState: StateFlow<LoyaltyRewardsState>
    /**
     * The type parameter is nullable, so this flow may hold null as well as a DeeplinkState.
     */
    val deeplinkState: StateFlow<DeeplinkState?>
    val loyaltyViewState: StateFlow<LoyaltyViewState>
    val loyaltyQuestionsAndAnswersState: StateFlow<LoyaltyQuestionsAndAnswersState>
    val loyaltyPointsState: StateFlow<LoyaltyPointsState>
    val loyaltyAvailabilityCountersState: StateFlow<LoyaltyAvailabilityCountersState>
}
