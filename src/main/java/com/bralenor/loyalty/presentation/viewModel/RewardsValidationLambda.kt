package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardsValidationResponse
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState

/**
 * Processes the rewards validation response and routes to the next step or cleanup.
 */
internal class RewardsValidationLambda(
    private val response: LoyaltyRewardsValidationResponse,
    private val viewModel: LoyaltyViewModel,
    private val dealCode: String,
) {
    /**
     * Applies rewards validation results and moves the flow forward or ends it.
     */
    operator fun invoke() {
        if (response.isValid) {
            // The true flag marks this next step as coming from the deeplink rewards path, unlike
            // the in-app call that passes only the deal code.
            viewModel.handleToLoyaltyNextStep(dealCode, true)
        } else {
            // The value is set directly rather than through update, replacing any pending
            // notification with the error toast.
            viewModel._notificationState.value =
                LoyaltyNotificationState.ShowToast(
                    listOf(viewModel.genericErrorMessage),
                )
            viewModel.onDeepLinkValidationFinished()
        }
    }
}
