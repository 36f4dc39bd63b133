/*
 * Groups the info-box and location flags, stored-time data, address fields, delivery fee and
 * dispatch type; only storedTimeInfoData has no default.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation.data

data class SAMData(
    val showInfoBox: Boolean = false,
    val isLocated: Boolean = false,
    val storedTimeInfoData: StoredTimeInfoData,
    val address: String = "",
    val storeCity: String? = null,
    val storeState: String? = null,
    val storeZipCode: String? = null,
    val deliveryFee: String? = null,
    val dispatchType: String = ""
)
