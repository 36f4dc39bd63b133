package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.domain.model.StoreData

internal suspend fun ConfirmDeliveryAddressViewModel.loadStoreById(fullAddress: DeliveryAddressFullAddressData) {
    setLoadingState()
    val isEstimatedWaitMinutesEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
    // Without a store ID this returns right away, after the loading state has already been set.
    val storeId = fullAddress.storeId ?: return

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
    // Store success is handled before the address is geocoded.
    handleStoreFetchSuccessById(
        data,
        storeData,
        isEstimatedWaitMinutesEnabled,
    )
    geocodeDeliveryAddress(data)
}

private fun ConfirmDeliveryAddressViewModel.onStoreByIdFetchError(
    data: DeliveryAddressFullAddressData,
    error: DOMHandlingError
) {
    handleStoreFetchError(error, data)
}
