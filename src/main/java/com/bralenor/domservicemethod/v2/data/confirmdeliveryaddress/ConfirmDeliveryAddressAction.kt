package com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress

// The actions for the confirm delivery address
data class ConfirmDeliveryAddressAction(val onFinishServiceMethod: (Boolean, Boolean) -> Unit)
