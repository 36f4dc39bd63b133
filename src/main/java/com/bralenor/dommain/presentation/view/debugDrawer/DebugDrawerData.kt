/*
 * Immutable input values for the debug drawer.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams

/**
 * All fields have defaults, so DebugDrawerData() means no counter, default deep link parameters
 * and the cart nav bar off.
 */
@ExcludeFromJacocoGeneratedReport()
data class DebugDrawerData(
        val availableRewardsAndDealsTotalCounter: Int? = null,
        val deepLinkParams: DeepLinkParams = DeepLinkParams(),
        val isCartNavBarEnabled: Boolean = false
)
