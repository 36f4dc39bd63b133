package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState

/**
 * holds all the data needed to display the order settings screen
 */
@ExcludeFromJacocoGeneratedReport
internal data class OrderSettingsData(
    val isLaterOptionSelected: Boolean,
    val estimatedTime: String,
    val futureTimeState: FutureTimeState,
    val isFullscreenMode: Boolean,
    val estimatedWaitMinutes: String? = null,
    val storeInfo: StoreInfo,
    val userAddress: AddressInfo?
)
