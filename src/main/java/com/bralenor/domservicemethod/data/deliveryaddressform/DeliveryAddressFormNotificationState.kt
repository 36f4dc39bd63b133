/*
 * Tracks form notifications: either none yet, or a failure to get the location.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

sealed class DeliveryAddressFormNotificationState {
    data object Initial : DeliveryAddressFormNotificationState()
    data object ErrorOnGetLocation : DeliveryAddressFormNotificationState()
}
