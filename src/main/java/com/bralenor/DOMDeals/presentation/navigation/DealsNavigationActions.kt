/*
 * Groups the navigation callbacks for the deals flow into one value; the deal-added callback takes
 * optional toast data and the loyalty callback an optional string.
 */
package com.bralenor.domdeals.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.toast.ToastData

@ExcludeFromJacocoGeneratedReport
data class DealsNavigationActions(
    val onDealAdded: (ToastData?) -> Unit,
    val onBackPressed: () -> Unit,
    val onNavigateToLoyalty: (String?) -> Unit,
    val onNavigateToMenu: () -> Unit,
    val onNavigateToCart: () -> Unit
)
