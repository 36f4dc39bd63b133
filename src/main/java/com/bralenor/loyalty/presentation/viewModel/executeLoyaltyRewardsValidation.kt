/*
 * Validates a deal code for loyalty rewards and turns the outcome into view model work. The
 * suspend entry point waits for the use case, then passes the result to toPresentationState. A
 * success goes to a coroutine that runs RewardsValidationLambda. An error goes to a coroutine that
 * posts an error dialog and then signals that deep link validation is done. Both handlers are
 * launched in viewModelScope, so they may still be running after the entry point returns.
 */
package com.bralenor.loyalty.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardsValidationResponse
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Validates the loyalty reward for the given deal code and dispatches the result.
 * - [LoyaltyViewModel.executeLoyaltyRewardsValidation]
 */

internal suspend fun LoyaltyViewModel.executeLoyaltyRewardsValidation(dealCode: String) {
    val result = loyaltyRewardsValidationUseCase.execute(dealCode)
    result.toPresentationState(
        onSuccess = { rewardsValidationResponse ->
            launchRewardsValidationResult(
                dealCode = dealCode,
                rewardsValidationResponse = rewardsValidationResponse
            )
        },
        onError = { error ->
            launchValidationErrorHandler(error)
        }
    )
}

private fun LoyaltyViewModel.launchRewardsValidationResult(
    dealCode: String,
    rewardsValidationResponse: LoyaltyRewardsValidationResponse
) = viewModelScope.launch {
    RewardsValidationLambda(
        response = rewardsValidationResponse,
        viewModel = this@launchRewardsValidationResult,
        dealCode = dealCode
    )()
}

private fun LoyaltyViewModel.launchValidationErrorHandler(error: DOMHandlingError) =
    viewModelScope.launch {
        val data = error.getExtensionsData()
        _notificationState.update {
            // The message falls back to genericErrorMessage only when errorMessage() yields null,
            // while the title and primary action come from the error's extension data.
            LoyaltyNotificationState.ShowLoyaltyDeeplinkErrorDialog(
                title = data.title,
                message = error.errorMessage() ?: genericErrorMessage,
                primaryAction = data.primary
            )
        }
        onDeepLinkValidationFinished()
    }
