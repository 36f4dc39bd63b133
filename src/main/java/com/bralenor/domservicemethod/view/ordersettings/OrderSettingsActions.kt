package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Holder for all user-initiated composable actions of the order settings screen.
 */
@ExcludeFromJacocoGeneratedReport
internal data class OrderSettingsActions(
    val onEditServiceMethodClick: () -> Unit = {},
    val onEditAddressClick: () -> Unit = {},
    val blockIteration: (blockData: Boolean) -> Unit = {},
)
