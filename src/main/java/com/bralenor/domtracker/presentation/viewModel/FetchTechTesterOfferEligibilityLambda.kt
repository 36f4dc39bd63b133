/*
 * Checks whether the order qualifies for the bounce-back offer on the tracker tile and stores the
 * result in the view model's UI state. The invoke path stops early when the feature is disabled,
 * otherwise it resolves order parameters from the view model and queries the eligibility use case
 * with OcpProgramName.TRACKER_TILE; a successful result goes to updateEligibility.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.OcpProgramName
import kotlinx.coroutines.flow.update

internal class FetchTechTesterOfferEligibilityLambda(private val viewModel: TrackerPageViewModel) {
    suspend fun invoke() {
        // Returning here leaves techTesterOfferEligibility at whatever value the state already
        // holds.
        if (!viewModel.bounceBackOfferFeatureUseCase.isBounceBackOfferFeatureEnabled()) return

        val eligibilityParams = viewModel.resolveEligibilityParams()
        viewModel.checkBounceBackOfferEligibilityUseCase.checkBounceBackOfferEligibility(
            eligibilityParams.serviceMethod,
            eligibilityParams.email,
            eligibilityParams.storeOrderGuid,
            eligibilityParams.orderId,
            OcpProgramName.TRACKER_TILE,
        )
            .toPresentationState(
                onSuccess = { eligibility -> updateEligibility(viewModel, eligibility) },
            )
    }

    companion object {
        /**
         * No onError handler is passed to toPresentationState, so this is the only write to
         * techTesterOfferEligibility in this path.
         */
        fun updateEligibility(
            viewModel: TrackerPageViewModel,
            eligibility: BounceBackOfferEligibility,
        ) = viewModel._uiState.update {
            it.copy(
                techTesterOfferEligibility = eligibility,
            )
        }
    }
}
