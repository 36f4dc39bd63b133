/*
 * Loads campus regions in a coroutine on the view model's scope, passes a null result on as an
 * empty list and caches it in campusRegionsFetched; failures go to onError.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.launch

internal fun DeliveryAddressFormViewModel.fetchAndUpdateCampusRegion(
    onSuccess: (List<CampusRegion>) -> Unit,
    onError: (DOMHandlingError) -> Unit,
) {
    // onSuccess runs before the cache is assigned, so code reading campusRegionsFetched inside it
    // still sees the previous list.
    viewModelScope.launch {
        fetchCampusRegionUseCase.getCampusRegion()
            .toPresentationState(
                onSuccess = { campusRegion ->
                    onSuccess(campusRegion.orEmpty())
                    this@fetchAndUpdateCampusRegion.campusRegionsFetched = campusRegion.orEmpty()
                },
                onError = onError,
            )
    }
}
