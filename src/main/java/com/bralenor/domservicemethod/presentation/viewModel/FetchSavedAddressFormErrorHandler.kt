/*
 * Handles a failed saved-address fetch by resetting the saved-address state to Initial and loading
 * the generic delivery address form. The error itself is never inspected.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import kotlinx.coroutines.flow.update

internal class FetchSavedAddressFormErrorHandler(
    private val model: DeliveryAddressFormViewModel,
) {
    suspend operator fun invoke(error: DOMHandlingError) {
        model._savedAddressState.update { DeliveryAddressFormSavedAddressState.Initial }
        model.fetchAddressForm()
    }
}
