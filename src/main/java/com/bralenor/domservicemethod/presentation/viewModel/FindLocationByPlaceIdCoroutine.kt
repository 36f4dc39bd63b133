/*
 * Looks up carryout stores for a place id and then either posts an error notification or hands the
 * result on to navigateToTypeahead. _resolvingPlaceId holds the id for as long as the lookup runs.
 * A success with no store data is reported with the same notification as a failure.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.viewModelScope

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreNotificationState
import com.bralenor.domservicemethod.domain.model.StorePlaceData

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun SearchCarryoutStoreViewModel.findLocationByPlaceId(placeId: String) {
    // The id is published before the request so observers can tell which place is being resolved.
    _resolvingPlaceId.value = placeId
    try {
        getStoresByPlaceIdUseCase.execute(
            placeId = placeId,
            serviceMethod = ServiceMethod.CARRYOUT,
        ).toPresentationState(
            onSuccess = { data -> onPlaceLookupSucceeded(data) },
            onError = { exception -> onPlaceLookupFailed(exception) },
        )
    } finally {
        // Clearing in finally resets the value even when the call throws or the coroutine is
        // cancelled.
        _resolvingPlaceId.value = null
    }
}

/** On failure, report the place lookup error. */
private fun SearchCarryoutStoreViewModel.onPlaceLookupFailed(
    @Suppress("UNUSED_PARAMETER") exception: DOMHandlingError,
) {
    _notificationState.update { SearchCarryoutStoreNotificationState.ErrorOnGetPlaceById }
}

/** A place without store data is reported like a failure; otherwise navigate to the typeahead results. */
private fun SearchCarryoutStoreViewModel.onPlaceLookupSucceeded(data: StorePlaceData) {
    val storeList = data.storeData
    // A null store list is treated as an error, while an empty list still goes on to navigation.
    if (storeList == null) {
        _notificationState.update { SearchCarryoutStoreNotificationState.ErrorOnGetPlaceById }
        return
    }
    // This handler is not a suspend function, so the suspending navigation has to run in a new
    // coroutine in viewModelScope.
    viewModelScope.launch {
        navigateToTypeahead(data)
    }
}
