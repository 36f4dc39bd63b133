package com.bralenor.dommain.presentation.view.bottomnavigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams

/**
 * This data class encloses all DeepLink data required by DOMBottomNavigation bar.
 */
@ExcludeFromJacocoGeneratedReport
data class DOMBottomNavData(
    val availableRewardsAndDealsTotalCounter: Int? = null,
    val deepLinkParams: DeepLinkParams = DeepLinkParams(),
    val isCartNavBarEnabled: Boolean = false,
)
