/*
 * Resolves a delivery address to coordinates in _deliveryAddressLatLngState. A campus address with
 * a known building position uses that position directly. Otherwise street, city and state are
 * joined and geocoded.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData

internal suspend fun ConfirmDeliveryAddressViewModel.geocodeAddress(
    data: DeliveryAddressFullAddressData
) {
    if (data.addressType == AddressType.CAMPUS_BASE && data.campusBuildingLatLng != null) {
        _deliveryAddressLatLngState.value = data.campusBuildingLatLng
        return
    }

    // If any part is blank, or the geocode comes back empty or failed, the previous coordinates
    // are kept.
    if (data.street.isBlank() || data.city.isBlank() || data.state.isBlank()) {
        return
    }

    val fullAddress = "${data.street}, ${data.city}, ${data.state}"

    when (val result = googleApisUseCase.geocode(address = fullAddress)) {
        is NetworkResult.Success -> {
            _deliveryAddressLatLngState.value = result.data
        }
        is NetworkResult.EmptyData,
        is NetworkResult.Error -> Unit
    }
}
