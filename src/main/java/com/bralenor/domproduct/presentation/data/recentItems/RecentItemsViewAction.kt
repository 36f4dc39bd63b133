package com.bralenor.domproduct.presentation.data.recentItems

/**
 * Bundles the screen's callbacks; only the two waterfall upsell handlers default to no-ops, so
 * callers that skip that flow can omit them.
 */
data class RecentItemsViewAction(
    val onPillClicked: () -> Unit,
    val onSignInClicked: () -> Unit,
    val onJoinNowClicked: () -> Unit,
    val onGetStartedClicked: () -> Unit,
    val onTileClicked: (RecentItemsViewItem, RecentItemTileType) -> Unit,
    val onBrowseMenuClicked: () -> Unit,
    val onErrorFetchRecentItems: (String) -> Unit,
    val onQuickAddSuccess: (String) -> Unit,
    val onQuickAddError: (String) -> Unit,
    val onWaterfallUpsellSuccess: (String) -> Unit = {},
    val onWaterfallUpsellError: () -> Unit = {},
)
