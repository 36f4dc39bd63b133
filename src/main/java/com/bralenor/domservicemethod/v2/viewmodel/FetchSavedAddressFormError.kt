/*
 * Handles a failed saved-address fetch by resetting the saved-address state to Initial and then
 * calling fetchAddressForm, the same fallback used when the saved address list is empty.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormSavedAddressState

import kotlinx.coroutines.flow.update

internal suspend fun DeliveryAddressFormViewModel.collectSavedAddressError(error: DOMHandlingError) {
    onSavedAddressFetchError(error)
}

private inline fun DeliveryAddressFormViewModel.onSavedAddressFetchError(error: DOMHandlingError) {
    _savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
    fetchAddressForm()
}
