/*
 * Models the form's next action: Initial while nothing is pending, or a move to delivery-type
 * confirmation carrying the entered full address.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

sealed class DeliveryAddressFormActionState {
    data object Initial : DeliveryAddressFormActionState()

    data class NavigateToConfirmDeliveryType(
        val fullAddressData: DeliveryAddressFullAddressData,
    ) : DeliveryAddressFormActionState()
}
