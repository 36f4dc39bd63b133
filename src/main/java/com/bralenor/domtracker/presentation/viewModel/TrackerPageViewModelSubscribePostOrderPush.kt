/*
 * Subscribes an order to post-order push notifications through the use case, then turns the result
 * into view model UI state along separate success and error paths.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.flow.update

internal suspend fun TrackerPageViewModel.subscribePostOrderPushSuspend(
    storeOrderGuid: String,
    isFutureOrder: Boolean
) {
    val subscribePushResult = subscribePostOrderPushUseCase
        .subscribe(storeOrderGuid, isFutureOrder)

    subscribePushResult.toPresentationState(
        onSuccess = { applyOptInSuccess(it) },
        onError = { applyOptInError(it) }
    )
}

internal fun TrackerPageViewModel.applyOptInSuccess(pushEnable: Boolean) {
    // Analytics records the opt-in before the state update, and it does so even when pushEnable is
    // false.
    analyticsInteractor.trackPushOptIn()
    _uiState.update {
        it.copy(
            postOrderPushSubscribed = pushEnable,
            postOrderPushRequestState = PresentationRequestState.Success(pushEnable)
        )
    }
}

internal fun TrackerPageViewModel.applyOptInError(e: DOMHandlingError) {
    _uiState.update {
        // Only the request state changes here, so postOrderPushSubscribed keeps its earlier value.
        it.copy(postOrderPushRequestState = PresentationRequestState.Error(e))
    }
}
