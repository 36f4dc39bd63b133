package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Requests the location permission after a short loading pause when auto-request is enabled
 * and the location info should be auto-filled; otherwise loads the campus regions.
 */
private suspend fun SearchCarryoutStoreViewModel.checkLocationRequestPermission(
    autoRequestPermission: Boolean,
) {
    if (!autoRequestPermission) {
        fetchCampusRegion()
        return
    }
    if (!shouldAutoFillLocationInfo()) {
        fetchCampusRegion()
        return
    }
    // Loading is set before the pause so the screen shows progress while the permission request is
    // pending; the request flag is only raised after the 200 ms delay.
    _state.update { SearchCarryoutStoreState.Loading }
    delay(200L)
    _shouldRequestLocationPermission.update { true }
}
