package com.bralenor.domservicemethod.v2.data.deliveryaddressform

// The actions for the delivery address form
data class DeliveryAddressFormAction(val onButtonClick: () -> Unit)
