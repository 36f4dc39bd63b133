/*
 * Finds the delivery store for a full address and acts on the result. fetchStoreByAddress sets
 * loading, reads the ETA flag, builds a delivery StoreInputData and calls the store use case. On
 * success a coroutine takes the first store, updates city and state, handles the store and then
 * geocodes. On failure the error goes to handleStoreFetchError.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun ConfirmDeliveryAddressViewModel.fetchStoreByAddress(
    fullAddressData: DeliveryAddressFullAddressData,
) {
    setLoadingState()
    // Read once, before the store call, and passed into the success handler, so the flag matches
    // the time of the request.
    val isETAFlagEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
    // The service method is always DELIVERY here, and the form's zipCode fills postalCode.
    val storeInputData = StoreInputData(
        serviceMethod = ServiceMethod.DELIVERY,
        street = fullAddressData.street,
        city = fullAddressData.city,
        state = fullAddressData.state,
        postalCode = fullAddressData.zipCode,
    )
    val result = getStoreUseCase.execute(storeInputData)
    result.toPresentationState(
        onSuccess = { storeWithAddressData ->
            onStoreByAddressFetched(isETAFlagEnabled, fullAddressData, storeWithAddressData)
        },
        onError = { error ->
            onStoreByAddressFetchError(fullAddressData, error)
        }
    )
}

internal fun ConfirmDeliveryAddressViewModel.onStoreByAddressFetched(
    isETAFlagEnabled: Boolean,
    fullAddressData: DeliveryAddressFullAddressData,
    storeWithAddress: StoreWithAddressData,
): Job {
    // The work runs in a new coroutine in viewModelScope, so the caller does not wait for it; the
    // Job is returned.
    return viewModelScope.launch {
        // Only the first store is used; an empty list means no store delivers to the address, so
        // the user is sent to carryout.
        val store = storeWithAddress.stores.firstOrNull() ?: return@launch redirectToCarryoutForNoDelivery(fullAddressData)
        // City and state come from the store response, not the form, and are applied before the
        // store is handled and the address is geocoded.
        updateFullAddressData(
            city = storeWithAddress.city,
            state = storeWithAddress.state,
        )
        handleStoreFetchSuccessByAddress(store, isETAFlagEnabled)
        geocodeDeliveryAddress(fullAddressData)
    }
}

internal fun ConfirmDeliveryAddressViewModel.onStoreByAddressFetchError(
    fullAddressData: DeliveryAddressFullAddressData,
    error: DOMHandlingError,
) {
    handleStoreFetchError(error, fullAddressData)
}
