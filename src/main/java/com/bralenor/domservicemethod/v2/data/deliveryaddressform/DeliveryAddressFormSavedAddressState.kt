/*
 * Models the saved-address part of the form as one of three states: Initial, Loading, or Success
 * carrying the saved addresses, the chosen index and optional form fields.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

import com.bralenor.domservicemethod.presentation.view.viewmodel.SavedAddressUiModel

sealed class DeliveryAddressFormSavedAddressState {
    data object Initial : DeliveryAddressFormSavedAddressState()
    data object Loading : DeliveryAddressFormSavedAddressState()
    /**
     * The selected position defaults to 0, the first entry of the saved address list.
     */
    data class Success(
        val savedAddressList : List<SavedAddressUiModel>,
        val selectedSavedAddressPosition : Int = 0,
        val isUsingOtherAddress : Boolean = false,
        val deliveryAddressFields : DeliveryAddressFormFieldsState?
    ) : DeliveryAddressFormSavedAddressState()
    /**
     * The safe cast gives null for Initial and Loading, so callers can read Success fields through
     * safe calls.
     */
    val savedAddress get() =  this as? Success
}
