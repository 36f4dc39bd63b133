/*
 * Lists the form's action values: an initial value, navigation carrying the full address data, and
 * top-bar updates.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

sealed class DeliveryAddressFormActionState {
    data object Initial : DeliveryAddressFormActionState()
    data class NavigateToConfirmDeliveryType(val fullAddressData: DeliveryAddressFullAddressData) :
        DeliveryAddressFormActionState()

    /**
     * showClose defaults to true, so callers pass it only to hide close.
     */
    data class UpdateTopBarData(val showBack: Boolean, val showClose: Boolean = true) :
        DeliveryAddressFormActionState()
}
