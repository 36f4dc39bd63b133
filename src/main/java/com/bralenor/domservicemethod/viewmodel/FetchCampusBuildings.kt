/*
 * Loads the campus buildings for one site id in a coroutine on the view model's scope. The call
 * returns at once, and the list or error reaches onSuccess or onError unchanged later.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.launch

internal fun DeliveryAddressFormViewModel.fetchCampusBuildings(
    siteId: Int,
    onSuccess: (List<CampusBuilding>) -> Unit,
    onError: (DOMHandlingError) -> Unit,
) {
    viewModelScope.launch {
        fetchCampusBuildingsUseCase.execute(siteId = siteId)
            .toPresentationState(
                onSuccess = onSuccess,
                onError = onError,
            )
    }
}
