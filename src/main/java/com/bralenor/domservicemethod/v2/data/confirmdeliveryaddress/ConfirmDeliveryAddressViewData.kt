/*
 * Holds the full address to confirm; it stays null until an address is supplied.
 */
package com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress

import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFullAddressData

data class ConfirmDeliveryAddressViewData(
    val fullAddressData: DeliveryAddressFullAddressData? = null,
)
