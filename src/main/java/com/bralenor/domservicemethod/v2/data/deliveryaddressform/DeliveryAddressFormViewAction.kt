/*
 * Holds two callbacks, each taking any nullable value and returning nothing.
 */
package com.bralenor.domservicemethod.v2.data.deliveryaddressform

data class DeliveryAddressFormViewAction(
    val updateTopBarData: (Any?) -> Unit,
    val navigateToConfirmDeliveryType: (Any?) -> Unit
)
