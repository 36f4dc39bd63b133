/*
 * Carries what the order-online card shows: whether a location and a profile are set, the stored
 * time, the address, the store's location, the delivery fee and the dispatch type.
 */
package com.bralenor.domhomepage.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.StoredTimeType

@ExcludeFromJacocoGeneratedReport
data class OrderOnlineCard(
    val isLocated: Boolean,
    val isProfiled: Boolean,
    val profileName: String?,
    val storedTimeInfo: Pair<String?, StoredTimeType?>,
    val address: String?,
    val storeCity: String? = null,
    val storeState: String? = null,
    val storeZipCode: String? = null,
    val deliveryFee: String? = null,
    val dispatchType: DispatchType?
)
