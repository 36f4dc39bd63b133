/*
 * Loads loyalty deals for LoyaltyViewModel, reports them to analytics as a wallet string and
 * publishes mapped deals as Success, or an Error state when the fetch fails.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domanalyticssdk.domain.manager.MdrWalletDeal
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.presentation.states.LoyaltyDealsState

internal suspend fun LoyaltyViewModel.fetchLoyaltyDeals() {
    // dealCode is set before the deals request, so it holds the flag even when that request fails.
    dealCode = bandJumperInitialUseCase.getBandJumperInitialEnabled()
    val result = getLoyaltyDealsUseCase.fetch()
    // A null list becomes empty and null entries are dropped, so an empty result still emits
    // Success.
    result.toPresentationState(
        { deals -> onDealsLoaded(deals?.filterNotNull().orEmpty()) },
        this::onDealsError,
    )
}

private fun LoyaltyViewModel.onDealsLoaded(deals: List<LoyaltyDeals>) {
    val mdrWalletStr = mdrWalletManager.buildMdrWalletString(deals.map { deal ->
        MdrWalletDeal(deal.id, deal.code, deal.status)
    })
    analyticsInteractor.trackMdrPageView(mdrWalletStr)
    _loyaltyDealsState.tryEmit(LoyaltyDealsState.Success(loyaltyDealsUiMapper.map(deals)))
}

@Suppress("UNUSED_PARAMETER")
private fun LoyaltyViewModel.onDealsError(error: DOMHandlingError) {
    // The error is not inspected; every failure maps to the same Error state.
    _loyaltyDealsState.value = LoyaltyDealsState.Error
}
