/*
 * Loads the campus sites for one region id in a coroutine on the view model's scope. The call
 * returns at once, and the list or error reaches onSuccess or onError unchanged later.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.launch

internal fun DeliveryAddressFormViewModel.fetchCampusSites(
    regionId: Int,
    onSuccess: (List<CampusSite>) -> Unit,
    onError: (DOMHandlingError) -> Unit,
) {
    viewModelScope.launch {
        fetchCampusSitesUseCase.execute(regionId = regionId)
            .toPresentationState(
                onSuccess = onSuccess,
                onError = onError,
            )
    }
}
