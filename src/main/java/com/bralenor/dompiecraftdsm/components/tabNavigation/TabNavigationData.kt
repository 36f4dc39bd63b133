/*
 * Carries the tab navigation's display state; only tabNavigationTimeInfo, address and dispatchType
 * lack defaults, so every caller must supply them.
 */
package com.bralenor.dompiecraftdsm.components.tabNavigation

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TabNavigationData(
    val leadingIconId: Int? = null,
    val trailingIconId: Int? = null,
    val isCartIconEnabled: Boolean = true,
    val tabNavigationTimeInfo: TabNavigationTimeInfo,
    val address: String,
    val dispatchType: String,
    val deliveryFee: String? = null,
    val cartQuantity: Int = 0
)
