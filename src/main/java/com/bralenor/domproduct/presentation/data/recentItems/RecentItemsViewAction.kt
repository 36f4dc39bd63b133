/*
 * Bundles the callbacks that a recent-items view calls on taps, failed fetches and quick-add
 * results, so the view reports events without owning their handling.
 */
package com.bralenor.domproduct.presentation.data.recentItems

import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable

/**
 * Only the two waterfall upsell handlers default to no-op lambdas and can be left out when
 * constructing it, while every other handler must be passed in.
 */
data class RecentItemsViewAction(
    val onPillClicked: () -> Unit,
    val onSignInClicked: () -> Unit,
    val onJoinNowClicked: () -> Unit,
    val onGetStartedClicked: () -> Unit,
    val onTileClicked: (String, ProductBuilderInfoParcelable) -> Unit,
    val onBrowseMenuClicked: () -> Unit,
    val onErrorFetchRecentItems: (ToastData) -> Unit,
    val onQuickAddSuccess: (ToastData) -> Unit,
    val onQuickAddError: (ToastData) -> Unit,
    val onWaterfallUpsellSuccess: (String) -> Unit = {},
    val onWaterfallUpsellError: () -> Unit = {},
)
