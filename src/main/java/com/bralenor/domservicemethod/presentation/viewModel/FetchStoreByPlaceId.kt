/*
 * Loads delivery stores for a place ID. It sets the loading state and reads the estimated-wait
 * flag once, then passes a success to onStorePlaceFound and a failure to the shared store-fetch
 * error handling.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.launch

internal suspend fun ConfirmDeliveryAddressViewModel.loadStoresByPlaceId(placeId: String) {
    setLoadingState()
    val estimatedWaitMinutesEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
    getStoresByPlaceIdUseCase.execute(placeId, ServiceMethod.DELIVERY)
        .toPresentationState(
            onSuccess = { storePlaceData ->
                viewModelScope.launch {
                    // onStorePlaceFound suspends, so it runs in a new coroutine on the view model
                    // scope, using the flag value read before the request.
                    onStorePlaceFound(storePlaceData, estimatedWaitMinutesEnabled)
                }
            },
            onError = this::onStorePlaceFetchError
        )
}

internal fun ConfirmDeliveryAddressViewModel.onStorePlaceFetchError(
    error: DOMHandlingError
) {
    // fullAddressData must already be set when this runs, or the non-null assertion throws.
    handleStoreFetchError(error, fullAddressData!!)
}
