/*
 * Turns the saved addresses into the saved-address form state. An empty list resets the state to
 * Initial and loads the plain address form instead. Otherwise a Success state is published first
 * and then rebuilt once campus regions arrive. A failed region fetch falls back to Initial and the
 * plain form. When no saved address matches, the user's address is auto-filled.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.compose.runtime.mutableStateOf

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.domain.model.SavedAddress
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormSavedAddressState

import kotlinx.coroutines.flow.update

internal suspend fun DeliveryAddressFormViewModel.collectSavedAddresses(savedAddresses: List<SavedAddress>) {
    if (savedAddresses.isEmpty()) {
        _savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
        fetchAddressForm()
        return
    }

    // Each HOUSE field is wrapped in its own mutableStateOf so Compose can observe edits; a
    // missing form or HOUSE entry becomes an empty field list below.
    val addressFieldsHouse = fullAddressForm?.get(AddressType.HOUSE)
        ?.map { mutableStateOf(it) }
    val savedAddressView = savedAddressUiModelMapper.map(savedAddresses)
    val selectedSavedAddressPosition = indexOfSavedAddressInfo(savedAddresses)
    // A null position means no saved address matched, so the form switches to entering another
    // address and position 0 is used as the selection.
    val isUsingOtherAddress = selectedSavedAddressPosition == null
    handleToGeolocationCTAState(isUsingOtherAddress, true, hasGeolocationEnabled)

    _savedAddressState.update {
        DeliveryAddressFormSavedAddressState.Success(
            savedAddressView,
            selectedSavedAddressPosition ?: 0,
            isUsingOtherAddress,
            DeliveryAddressFormFieldsState(
                addressFieldsHouse ?: emptyList(),
                AddressType.HOUSE,
                AddressType.addressTypeOptionList(),
                mutableListOf(),
            ),
        )
    }

    fetchAndUpdateCampusRegion(
        onSuccess = { campusRegions ->
            // Rebuild the saved address state with the fetched campus regions attached
            _savedAddressState.value.savedAddress?.let { savedAddress ->
                _savedAddressState.update {
                    // This is published only while the state still holds a saved address; the
                    // selection and fields are kept, and only the fields' request is replaced by
                    // the regions.
                    DeliveryAddressFormSavedAddressState.Success(
                        savedAddressUiModelMapper.map(savedAddresses),
                        savedAddress.selectedSavedAddressPosition,
                        savedAddress.isUsingOtherAddress,
                        savedAddress.deliveryAddressFields?.copy(request = campusRegions)
                    )
                }
            }
        },
        onError = {
            _savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
            fetchAddressForm()
        }
    )

    if (isUsingOtherAddress) {
        autoFillUserAddress(shouldAutoFill = true)
    }
}
