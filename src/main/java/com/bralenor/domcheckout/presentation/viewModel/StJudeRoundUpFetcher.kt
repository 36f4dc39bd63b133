/*
 * Fetches St. Jude round-up data when the feature is enabled. It writes the request state and the
 * show-card flag into _stJudeCheckoutCardState.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.update

/**
 * Loads the St. Jude round-up checkout data and updates related UI state.
 */
internal class StJudeRoundUpFetcher(private val model: CheckoutViewModel) {
    suspend fun run() {
        // When the feature is disabled, the method returns early and the card state is left
        // unchanged.
        if (!model.stJudeRoundUpCheckoutUseCase.isFeatureEnabled()) return
        val stJudeState = model.stJudeRoundUpCheckoutUseCase.getStJudeRoundUpCheckoutData()
            .toPresentationState { data: StJudeCheckoutCardData -> data }
        // The flag is derived from the same state stored beside it, so both fields change in a
        // single update.
        val showState = model.shouldShowStJudeRoundUpCard(stJudeState)
        model._stJudeCheckoutCardState.update {
            it.copy(
                shouldShowStJudeRoundUpCartOnCheckout = showState,
                stJudeRoundUpRequestState = stJudeState,
            )
        }
    }
}
