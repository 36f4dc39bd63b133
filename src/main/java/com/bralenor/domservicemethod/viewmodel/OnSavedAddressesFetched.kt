/*
 * Sets the address form's starting state once saved addresses arrive. With none saved, the
 * saved-address state resets to Initial and the blank form is fetched, along with the customer's
 * location when auto-fill applies. Otherwise it publishes a Success state with the mapped
 * addresses and house fields, then loads campus regions into it asynchronously and auto-fills when
 * no saved address is selected.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import com.bralenor.domservicemethod.domain.model.SavedAddress
import kotlinx.coroutines.flow.update

internal suspend fun DeliveryAddressFormViewModel.onSavedAddressesFetched(
    savedAddressList: List<SavedAddress>,
) {
    // Both values are evaluated before branching
    val hasNoSavedAddress = savedAddressList.isEmpty()
    val shouldAutoFill = shouldAutoFillLocationInfo()
    // An empty list with auto-fill takes this branch. An empty list without auto-fill falls to the
    // next branch, which does the same minus the location request.
    if (hasNoSavedAddress && shouldAutoFill) {
        _savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
        fetchAddressForm()
        getCustomerLocationInfo(false, false)
    } else if (hasNoSavedAddress) {
        _savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
        fetchAddressForm()
    } else {
        val houseFields = fullAddressForm?.get(AddressType.HOUSE)?.map { androidx.compose.runtime.c.y(it) }
        val updatedSavedAddress = savedAddressUiModelMapper.map(savedAddressList)
        val selectedSavedAddressPosition = indexOfSavedAddressInfo(savedAddressList)
        // A null index means no saved address matches, so the other-address input counts as
        // selected and the stored position falls back to 0.
        val otherInputIsSelected = selectedSavedAddressPosition == null
        handleToGeolocationCTAState(otherInputIsSelected, true, hasGeolocationEnabled, true)
        _savedAddressState.update {
            DeliveryAddressFormSavedAddressState.Success(
                savedAddress = updatedSavedAddress,
                selectedSavedAddressPosition = selectedSavedAddressPosition ?: 0,
                isUsingOtherAddress = otherInputIsSelected,
                deliveryAddressFields = DeliveryAddressFormFieldsState.Success(
                    formData = houseFields.orEmpty(),
                    selectedType = AddressType.HOUSE,
                    typeList = AddressType.addressTypeOptionList(),
                    campusRegionList = mutableListOf(),
                ),
            )
        }
        _formFieldsState.update { DeliveryAddressFormFieldsState.Initial }
        // Regions arrive later, so success rebuilds from the state as it is then, keeping its
        // position and other-address flag, and skips the update when getSavedAddress returns null.
        // On error the screen falls back to the blank form.
        fetchAndUpdateCampusRegion(
            onSuccess = { campusRegions ->
                val currentSavedAddress = _savedAddressState.value.getSavedAddress()
                if (currentSavedAddress != null) {
                    _savedAddressState.update {
                        DeliveryAddressFormSavedAddressState.Success(
                            savedAddress = savedAddressUiModelMapper.map(savedAddressList),
                            selectedSavedAddressPosition = currentSavedAddress.selectedSavedAddressPosition,
                            isUsingOtherAddress = currentSavedAddress.isUsingOtherAddress,
                            deliveryAddressFields = currentSavedAddress.deliveryAddressFields.getFormData()
                                ?.updateField(campusRegionList = campusRegions)
                                ?: DeliveryAddressFormFieldsState.Initial,
                        )
                    }
                }
            },
            onError = {
                _savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
                fetchAddressForm()
            },
        )
        // The region fetch above is only launched, so auto-fill can start before the regions are
        // set.
        if (otherInputIsSelected) autoFillUserAddress(onLastOrderSuccess = true)
    }
}
