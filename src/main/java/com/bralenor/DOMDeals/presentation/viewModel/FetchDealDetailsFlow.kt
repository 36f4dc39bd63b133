/*
 * Loads a deal's details by code and passes them to the caller's onSuccess callback. A null or
 * blank code skips the request and shows a fetch error dialog with the generic error message. A
 * failed request goes to the shared fetch-error handling instead.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domdeals.data.DealDetailsErrors
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState
import com.bralenor.domcommons.presentation.toPresentationState

internal suspend fun DealDetailsViewModel.fetchDealDetails(
    dealCode: String?,
    onSuccess: (DealDetails) -> Unit
) {
    if (dealCode.isNullOrBlank()) {
        val errorMessage = getErrorMessage.getMessageFromError(DealDetailsErrors.GENERIC_ERROR)
        _notificationState.value = DealDetailsNotificationState.ShowFetchErrorDialog(errorMessage)
    } else {
        val result = getDealDetailsUseCase.execute(dealCode)
        result.toPresentationState(
            onSuccess = onSuccess,
            onError = { processFetchDealDetailsError() }
        )
    }
}
