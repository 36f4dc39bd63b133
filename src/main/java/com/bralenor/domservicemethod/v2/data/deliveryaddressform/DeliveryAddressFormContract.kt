/*
 * Declares the form's state holders, one each for the button, fields, saved address, geolocation
 * button and next action, plus dispatch as the single entry point for form events.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

import kotlinx.coroutines.flow.c1
import kotlinx.coroutines.flow.q0

interface DeliveryAddressFormContract {
    val buttonState: q0<DeliveryStoreSearchCTAState>
    val formFieldsState: q0<DeliveryAddressFormFieldsState>
    val savedAddressState: c1<DeliveryAddressSavedAddressState>
    val geolocationCTAState: q0<GeolocationCTAState>
    val actionState: q0<DeliveryAddressFormActionState>
    fun dispatch(event: DeliveryAddressFormEvent)
}
