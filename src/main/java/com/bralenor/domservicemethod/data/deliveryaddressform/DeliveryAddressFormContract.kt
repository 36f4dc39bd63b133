package com.bralenor.domservicemethod.data.deliveryaddressform

import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import kotlinx.coroutines.flow.StateFlow

/**
 * Form state is exposed as StateFlows, and dispatch is the single entry point for user
 * events.
 */
interface DeliveryAddressFormContract {
    val formFieldsState: StateFlow<DeliveryAddressFormFieldsState>
    val geolocationCTAState: StateFlow<GeolocationCTAState>
    val buttonState: StateFlow<Boolean>
    val actionState: StateFlow<DeliveryAddressFormActionState>
    val notificationState: StateFlow<DeliveryAddressFormNotificationState>
    val savedAddressState: StateFlow<DeliveryAddressFormSavedAddressState>
    fun dispatch(event: DeliveryAddressFormEvent)
}
