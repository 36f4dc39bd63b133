package com.bralenor.domservicemethod.data.deliveryaddressform

import kotlinx.coroutines.flow.a1
import kotlinx.coroutines.flow.p0

/**
 * Form state is exposed as flows of p0 and a1, and dispatch is the single entry point for user
 * events.
 */
interface DeliveryAddressFormContract {
    val formFieldsState: p0<DeliveryAddressFormFieldsState>
    val geolocationCTAState: p0<Boolean>
    val buttonState: p0<Boolean>
    val actionState: p0<DeliveryAddressFormActionState>
    val notificationState: p0<DeliveryAddressFormNotificationState>
    val savedAddressState: a1<SavedAddressForType?>
    fun dispatch(event: DeliveryAddressFormEvent)
}
