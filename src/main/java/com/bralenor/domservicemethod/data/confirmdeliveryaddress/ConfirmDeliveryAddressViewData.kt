/*
 * Holds a confirm-delivery-address screen's input: an optional full address that defaults to null,
 * and a dispatch type every caller must supply.
 */
package com.bralenor.domservicemethod.data.confirmdeliveryaddress

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData

@ExcludeFromJacocoGeneratedReport
data class ConfirmDeliveryAddressViewData(
    val fullAddressData: DeliveryAddressFullAddressData? = null,
    val dispatchType: DispatchType,
)
