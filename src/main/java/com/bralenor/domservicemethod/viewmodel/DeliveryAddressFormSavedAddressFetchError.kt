/*
 * Recovers from a failed saved-address fetch by resetting the saved-address state to Initial, then
 * having the view model fetch the address form instead.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import kotlinx.coroutines.flow.update

internal suspend fun onSavedAddressFetchError(
    viewModel: DeliveryAddressFormViewModel,
    error: DOMHandlingError
) {
    viewModel._savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
    viewModel.fetchAddressForm()
}
