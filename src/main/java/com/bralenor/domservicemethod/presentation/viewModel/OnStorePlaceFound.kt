/*
 * Applies a place lookup result. The customer location overwrites the address fields of
 * fullAddressData. The first returned store becomes the delivery store, and with no store the flow
 * redirects to carryout.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domservicemethod.domain.model.StorePlaceData

internal suspend fun ConfirmDeliveryAddressViewModel.onStorePlaceFound(
    storePlaceData: StorePlaceData,
    isEstimatedWaitMinutesEnabled: Boolean
) {
    val customerLocation = storePlaceData.customerLocation
    val currentAddress = fullAddressData
    if (customerLocation == null || currentAddress == null) {
        showStoreFetchError()
        return
    }

    // Missing location parts become empty strings, and the copy is saved to fullAddressData before
    // it is used below.
    val updatedAddress = currentAddress.copy(
        street = customerLocation.streetAddress.orEmpty(),
        zipCode = customerLocation.zipCode.orEmpty(),
        city = customerLocation.city.orEmpty(),
        state = customerLocation.state.orEmpty()
    ).also { fullAddressData = it }

    // Only the first store is used, and a null or empty list counts as having no delivery store.
    val storeData = storePlaceData.storeData?.firstOrNull()
    if (storeData == null) {
        redirectToCarryoutForNoDelivery(updatedAddress)
    } else {
        handleStoreFetchSuccessByAddress(storeData, isEstimatedWaitMinutesEnabled)
        geocodeDeliveryAddress(updatedAddress)
    }
}
