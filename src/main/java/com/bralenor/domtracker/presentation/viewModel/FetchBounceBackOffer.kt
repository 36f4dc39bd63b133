/*
 * Checks bounce-back offer eligibility for the current order and stores the result in the UI
 * state. The fetch stops at once when the feature toggle is off; otherwise it gathers its request
 * fields from resolveEligibilityParams. It passes the result to toPresentationState with only a
 * success handler and no failure handler.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.OcpProgramName
import kotlinx.coroutines.flow.update

internal suspend fun TrackerPageViewModel.fetchBounceBackOfferTask(
    ocpProgramName: OcpProgramName
) {
    // Returns before resolving parameters or calling the eligibility use case, leaving the offer
    // fields in the state unchanged.
    if (!bounceBackOfferFeatureUseCase.isBounceBackOfferFeatureEnabled()) return

    val params = resolveEligibilityParams()
    checkBounceBackOfferEligibilityUseCase.checkBounceBackOfferEligibility(
        serviceMethod = params.serviceMethod,
        email = params.email,
        storeOrderGuid = params.storeOrderGuid,
        orderId = params.orderId,
        programName = ocpProgramName
    ).toPresentationState(
        this::handleBounceBackOfferEligibility
    )
}

private fun TrackerPageViewModel.handleBounceBackOfferEligibility(
    bounceBackOfferEligibility: BounceBackOfferEligibility
) {
    // showBounceBackOffer becomes true for any eligibility object received, whatever that object
    // contains.
    _uiState.update {
        it.copy(
            showBounceBackOffer = true,
            bounceBackOfferEligibility = bounceBackOfferEligibility
        )
    }
}
