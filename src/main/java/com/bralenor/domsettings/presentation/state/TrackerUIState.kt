/*
 * Snapshot of the order tracker screen. It holds search and blocking flags, toast triggers, start
 * and next navigation routes, store info, terms-of-use text and request state, and the order list,
 * details and selection. The defaults describe an idle screen with nothing loaded or selected.
 * Except for showTermsOfUse and showPreloadingState, every field is read-only, so updates need
 * copy().
 */
package com.bralenor.domsettings.presentation.state

import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.OrderTrackerInfo
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domsettings.navigation.TrackerRoutes

data class TrackerUIState(
    val isSearching: Boolean = false,
    val blockView: Boolean = false,
    val showEmptyResultToast: Boolean = false,
    val showErrorToast: Boolean = false,
    val showTermsOfUseErrorToast: Boolean = false,
    val startDestination: TrackerRoutes? = null,
    val storeInfo: StoreInfo? = null,
    val termsOfUse: String? = null,
    val termOfUseRequestState: PresentationRequestState<Unit>? = null,
    var showTermsOfUse: Boolean = false,
    val orderTrackerInfoList: List<OrderTrackerInfo> = emptyList(),
    val orderTrackerDetails: OrderTrackerDetails? = null,
    val selectedOrderTrackerInfo: OrderTrackerInfo? = null,
    val nextRoute: TrackerRoutes? = null,
    var showPreloadingState: Boolean = false
)
