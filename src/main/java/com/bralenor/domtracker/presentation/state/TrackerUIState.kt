/*
 * Holds the state of the tracker screens as one immutable data class with a default for every
 * field. The screen follows the search flags, the toast flags, the results list, the selected
 * result and the routes. Changes are made by creating new copies of it.
 */
package com.bralenor.domtracker.presentation.state

import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domtracker.domain.model.OrderTrackerInfo
import com.bralenor.domtracker.navigation.TrackerRoutes

/**
 * Calling TrackerUIState() with no arguments gives an idle state with no results and no routes.
 * showTermsOfUse and showPreloadingState are var, so they can be reassigned on an existing
 * instance. The other fields change only through copy.
 */
data class TrackerUIState(
    val isSearching: Boolean = false,
    val blockView: Boolean = false,
    val showEmptyResultToast: Boolean = false,
    val showErrorToast: Boolean = false,
    val startDestination: TrackerRoutes? = null,
    val storeInfo: StoreInfo? = null,
    var showTermsOfUse: Boolean = false,
    val orderTrackerInfoList: List<OrderTrackerInfo> = emptyList(),
    val orderTrackerDetails: OrderTrackerDetails? = null,
    val selectedOrderTrackerInfo: OrderTrackerInfo? = null,
    val nextRoute: TrackerRoutes? = null,
    var showPreloadingState: Boolean = false
)
