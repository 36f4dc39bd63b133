/*
 * Models the saved-address section as Initial, Loading, or Success, which carries the saved list,
 * the selected index, the other-address flag and the field state.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

sealed class DeliveryAddressFormSavedAddressState {
    data object Initial : DeliveryAddressFormSavedAddressState()
    data object Loading : DeliveryAddressFormSavedAddressState()
    data class Success(
        val savedAddressList: List<SavedAddressUiModel>,
        val selectedSavedAddressPosition: Int = 0,
        val isUsingOtherAddress: Boolean = false,
        val deliveryAddressFields: DeliveryAddressFormFieldsState,
    ) : DeliveryAddressFormSavedAddressState()

    /**
     * Null unless Success, so callers reach its fields with safe calls.
     */
    val savedAddress: Success?
        get() = this as? Success
}
