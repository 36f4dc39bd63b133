/*
 * Loads the store saved on a delivery address by its ID, after reading the estimated-wait flag
 * once. On success, the address, the store and the flag go to the by-ID success handling, and then
 * the address is geocoded. A missing ID or a failed request goes to the shared store-fetch error
 * handling with the same address.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.domain.model.StoreData

internal suspend fun ConfirmDeliveryAddressViewModel.loadStoreById(fullAddress: DeliveryAddressFullAddressData) {
    setLoadingState()
    val isEstimatedWaitMinutesEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
    // Without a store ID there is nothing to load, so the error handling takes the screen out of
    // the loading state.
    val storeId = fullAddress.storeId ?: return onStoreByIdFetchError(fullAddress, DOMHandlingError())

    getStoreUseCase.execute(storeId)
        .toPresentationState(
            onSuccess = { storeData ->
                onStoreByIdFetched(
                    data = fullAddress,
                    isEstimatedWaitMinutesEnabled = isEstimatedWaitMinutesEnabled,
                    storeData = storeData
                )
            },
            onError = { onStoreByIdFetchError(fullAddress, it) }
        )
}

private fun ConfirmDeliveryAddressViewModel.onStoreByIdFetched(
    data: DeliveryAddressFullAddressData,
    isEstimatedWaitMinutesEnabled: Boolean,
    storeData: StoreData,
) {
    // The flag passed here is the value read before the request, not a fresh read.
    handleStoreFetchSuccessById(
        data,
        storeData,
        isEstimatedWaitMinutesEnabled,
    )
    // Geocoding starts only after the store result is handled, and it uses the same address the
    // store was fetched for.
    geocodeDeliveryAddress(data)
}

/**
 * Both the missing-ID path and the request failure go through here, so they end in the same error
 * handling.
 */
private fun ConfirmDeliveryAddressViewModel.onStoreByIdFetchError(
    data: DeliveryAddressFullAddressData,
    error: DOMHandlingError
) {
    handleStoreFetchError(error, data)
}
