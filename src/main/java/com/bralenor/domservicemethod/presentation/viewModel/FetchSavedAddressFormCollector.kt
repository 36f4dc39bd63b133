/*
 * Reacts to each list of saved addresses by choosing what the delivery address form shows, working
 * entirely through shared state and helpers on the view model. With no saved addresses it resets
 * the saved-address state to Initial, loads the generic form and may start location auto-fill.
 * Otherwise it publishes a Success state built from the saved addresses, then loads campus regions
 * into it. If the region load fails, it falls back to the empty-list path.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.compose.runtime.mutableStateOf
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.SavedAddress
import kotlinx.coroutines.flow.update

internal class FetchSavedAddressFormCollector(
    private val model: DeliveryAddressFormViewModel,
) {
    suspend operator fun invoke(savedAddresses: List<SavedAddress>) {
        // Queried for every emission, also when saved addresses exist
        val shouldAutoFillLocationInfo = model.shouldAutoFillLocationInfo()
        // The combined check must come before the plain empty check; in the other order, the
        // auto-fill branch could never be reached.
        when {
            (savedAddresses.isEmpty() && shouldAutoFillLocationInfo) -> {
                model._savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
                model.fetchAddressForm()
                model.getCustomerLocationInfo(isUsingOtherAddress = false, wasGeolocationCTAClicked = false)
            }
            savedAddresses.isEmpty() -> {
                model._savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
                model.fetchAddressForm()
            }
            else -> {
                // Takes the HOUSE fields from the cached full form and wraps each in its own
                // Compose state so it can be edited separately. A missing form or HOUSE entry
                // gives an empty field list.
                val houseTypeFormFields = model.fullAddressForm?.get(AddressType.HOUSE)?.map { mutableStateOf(it) } ?: emptyList()
                val uiModels = model.savedAddressUiModelMapper.map(savedAddresses)
                val selectedAddressIndex = with(model) { savedAddresses.indexOfSavedAddressInfo() }
                // A null index means no saved address matched. Position 0 is then preselected, but
                // the form is flagged as using another address and is auto-filled. For example, an
                // index of 2 selects the third entry with no auto-fill.
                val shouldAutofilLocationInfo = selectedAddressIndex == null
                model.handleToGeolocationCTAState(shouldAutofilLocationInfo, isUserProfiled = true)
                model._savedAddressState.update {
                    DeliveryAddressFormSavedAddressState.Success(
                        savedAddressList = uiModels,
                        selectedSavedAddressPosition = selectedAddressIndex ?: 0,
                        isUsingOtherAddress = shouldAutofilLocationInfo,
                        deliveryAddressFields = DeliveryAddressFormFieldsState.Success(
                            currentForm = houseTypeFormFields,
                            currentAddressTypeSelected = AddressType.HOUSE,
                            addressTypeOptionList = AddressType.addressTypeOptionList(),
                            campusRegions = listOf<CampusRegion>().toMutableList(),
                        ),
                    )
                }
                // The standalone form-fields state is reset because the fields for this path live
                // inside the saved-address Success state.
                model._formFieldsState.update { DeliveryAddressFormFieldsState.Initial }
                // Regions are requested only after Success is published, so the campus region list
                // starts empty and is filled by updateSavedAddressCampusRegions.
                model.fetchAndUpdateCampusRegion(
                    onSuccess = { regions: List<CampusRegion> ->
                        model.updateSavedAddressCampusRegions(response = regions, savedAddressList = savedAddresses)
                    },
                    onError = { handleError(model, it) },
                )
                if (shouldAutofilLocationInfo) {
                    model.autoFillUserAddress(isSavedAddress = true)
                }
            }
        }
    }

    /**
     * The error value is ignored; any region failure falls back to the Initial state and a fresh
     * fetch of the generic form.
     */
    private fun handleError(model: DeliveryAddressFormViewModel, error: DOMHandlingError) {
        model._savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
        model.fetchAddressForm()
    }

}
