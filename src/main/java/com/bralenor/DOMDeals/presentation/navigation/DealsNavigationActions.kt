package com.bralenor.domdeals.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.store.StoreCommonConfiguration
import com.bralenor.domdeals.presentation.uiModel.IDealUIModel

/**
 * Callbacks the deals screens use to hand navigation to their host; kept out of coverage reports
 * as it holds no logic.
 */
@ExcludeFromJacocoGeneratedReport
data class DealsNavigationActions(
    val onDealAdded: (IDealUIModel) -> Unit,
    val onBackPressed: () -> Unit,
    val onNavigateToLoyalty: (StoreCommonConfiguration?) -> Unit,
    val onNavigateToMenu: () -> Unit,
    val onNavigateToCart: () -> Unit
)
