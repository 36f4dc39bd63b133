package com.bralenor.domproduct.presentation.data

import androidx.navigation.NavHostController

/**
 * What the product flow asks of its host: the Menu tab passes the deal, deals and cart
 * navigation; the full-screen host also takes the child controller, the top bar texts and the
 * end of the flow.
 */
data class ProductNavigationActions(
    val onFeaturedDealClicked: (String) -> Unit = {},
    val onNavigateToDeals: () -> Unit = {},
    val onNavigateToCart: () -> Unit = {},
    val finishProductNavigation: (Boolean, String?) -> Unit = { _, _ -> },
    val setChildNavController: (NavHostController) -> Unit = {},
    val updateTopBarSubtitle: (String) -> Unit = {},
    val updateTopBarData: (Boolean) -> Unit = {},
)
