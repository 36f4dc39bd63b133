/*
 * Asks the enrollment use case to sign a phone number up for SMS notifications and records the
 * outcome as optInOffersRequestState in the view model's UI state. The suspend entry point builds
 * the request, partly from tracker details already held in _uiState. It then hands the result to
 * toPresentationState with two handlers: one for a returned OptInSMSNotification and one for a
 * DOMHandlingError.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domtracker.domain.model.OptInSMSNotification
import kotlinx.coroutines.flow.update

internal suspend fun TrackerPageViewModel.enrollRealTimeUpdates(
    phoneNumber: String,
    orderId: String,
    storeId: String,
    storeOrderId: String
) {
    // An empty orderId falls back to storeOrderId, so orderId "" with storeOrderId "123" sends
    // "123". The guid is read from the state at call time and is sent empty while
    // orderTrackerDetails is null.
    enrollRealTimeUpdatesUseCase.enrollRealTimeUpdates(
        phoneNumber = phoneNumber,
        orderId = orderId.ifEmpty { storeOrderId },
        storeId = storeId,
        storeOrderId = storeOrderId,
        pulseOrderGuid = _uiState.value.orderTrackerDetails?.storeOrderGuid.orEmpty()
    ).toPresentationState(
        this::handleOptInResult,
        this::handleEnrollmentError
    )

}

private fun TrackerPageViewModel.handleOptInResult(notification: OptInSMSNotification) {
    if (notification.optInSMSNotification) {
        analyticsInteractor.trackSmsOptIn()
    }
    // A notification whose flag is false is still stored as an Error with no cause, the same state
    // type the failure handler uses; analytics fire only when the flag is true.
    _uiState.update {
        it.copy(
            optInOffersRequestState = if (notification.optInSMSNotification)
                PresentationRequestState.Success(notification)
            else PresentationRequestState.Error()
        )
    }
}

private fun TrackerPageViewModel.handleEnrollmentError(e: DOMHandlingError) {
    // Unlike the declined case above, this Error carries the DOMHandlingError.
    _uiState.update { it.copy(optInOffersRequestState = PresentationRequestState.Error(e)) }
}
