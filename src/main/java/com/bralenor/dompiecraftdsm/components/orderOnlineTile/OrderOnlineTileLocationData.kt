/*
 * Describes the location on an order-online tile. Address, dispatch type and stored time info are
 * required; city, state, zip and delivery fee may be null.
 */
package com.bralenor.dompiecraftdsm.components.orderOnlineTile

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData

@ExcludeFromJacocoGeneratedReport
data class OrderOnlineTileLocationData(
    val storedTimeInfoData: StoredTimeInfoData,
    val address: String,
    val storeCity: String? = null,
    val storeState: String? = null,
    val storeZipCode: String? = null,
    val deliveryFee: String? = null,
    val dispatchType: String,
)
