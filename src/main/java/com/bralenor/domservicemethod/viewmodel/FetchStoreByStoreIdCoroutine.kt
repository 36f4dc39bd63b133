/*
 * Fetches a store for a delivery address inside ConfirmDeliveryAddressViewModel and routes the
 * result to success or error handling. The loading state is set before any lookup, and both
 * handlers receive the same address data that started the fetch.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.domain.model.StoreData

private suspend fun ConfirmDeliveryAddressViewModel.fetchStoreByStoreIdCoroutine(
    fullAddressData: DeliveryAddressFullAddressData
) {
    setLoadingState()

    // A missing storeId goes to the error handling, which takes the screen out of the loading
    // state.
    val storeId = fullAddressData.storeId ?: return onStoreFetchError(fullAddressData, DOMHandlingError())

    getStoreUseCase.execute(storeId).toPresentationState(
        { storeData ->
            onStoreFetchSuccess(fullAddressData, storeData)
        },
        { error -> onStoreFetchError(fullAddressData, error) }
    )
}

private fun ConfirmDeliveryAddressViewModel.onStoreFetchSuccess(
    fullAddressData: DeliveryAddressFullAddressData,
    storeData: StoreData
) {
    handleStoreFetchSuccessById(fullAddressData, storeData)
    // Geocoding happens only on the success path, after the fetched store has been handled; a
    // fetch error never reaches it.
    geocodeDeliveryAddress(fullAddressData)
}

private fun ConfirmDeliveryAddressViewModel.onStoreFetchError(
    fullAddressData: DeliveryAddressFullAddressData,
    error: DOMHandlingError
) {
    handleStoreFetchError(error, fullAddressData)
}
