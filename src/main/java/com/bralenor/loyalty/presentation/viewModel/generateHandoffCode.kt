/*
 * Requests a handoff code for a WorldCup perk and reacts to the answer. The launched job first
 * records the game-open click, then calls the use case with the perk's partner, promotion and
 * experience fields. A success with a partner start URL opens a web view. A success without one,
 * or any error, shows a toast with the generic message. Both handlers end by clearing the selected
 * item code.
 */
package com.bralenor.loyalty.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.domain.models.GenerateHandoffCodeResponse
import com.bralenor.loyalty.presentation.states.LoyaltyActionState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Top-level function for generating a handoff code.
 * Used to launch the handoff call.
 */
internal fun LoyaltyViewModel.generateHandoffCode(
    perk: LoyaltyDealsPerkUiModel.WorldCup
): Job = viewModelScope.launch {
    // Tracking runs before the request, so the click is recorded even when the call fails.
    trackMyPerksGameOpenClicked()
    generateHandoffCodeUseCase.execute(
        partnerId = perk.partnerId,
        promotionId = perk.promotionId,
        experienceName = perk.experienceName
    ).toPresentationState(
        onSuccess = { response ->
            showHandoffResult(this, response)
        },
        onError = { showHandoffFailure(it) }
    )
}

private fun LoyaltyViewModel.showHandoffResult(
    scope: CoroutineScope,
    response: GenerateHandoffCodeResponse
) {
    val url = response.partnerStartUrl
    if (url != null) {
        _actionState.value = LoyaltyActionState.OpenWebView(url = url)
    } else {
        _notificationState.value = LoyaltyNotificationState.ShowToast(
            toastMessageList = listOf(genericErrorMessage)
        )
    }
    clearItemSelectedCode()
}

private fun LoyaltyViewModel.showHandoffFailure(
    error: DOMHandlingError
) {
    _notificationState.value = LoyaltyNotificationState.ShowToast(
        toastMessageList = listOf(genericErrorMessage)
    )
    clearItemSelectedCode()
}
