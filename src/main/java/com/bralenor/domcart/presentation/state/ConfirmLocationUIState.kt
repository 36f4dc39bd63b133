/*
 * Holds location-confirmation state: address and store default to null until supplied, and both
 * the display flag and order-settings flag default to false.
 */
package com.bralenor.domcart.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.StoreInfo

@ExcludeFromJacocoGeneratedReport
data class ConfirmLocationUIState(
    val userAddress: AddressInfo? = null,
    val storeInfo: StoreInfo? = null,
    val shouldDisplay: Boolean = false,
    val isOrderSettingsEnabled: Boolean = false
)
