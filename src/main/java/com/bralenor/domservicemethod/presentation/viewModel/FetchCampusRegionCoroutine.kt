/*
 * Loads the campus regions through the use case and turns the outcome into a Success state for the
 * search screen. The state is set to Loading first, then toPresentationState sends the result to
 * the success or the failure handler. Both handlers publish Success and then call
 * showGeolocationCTA, so the screen leaves Loading on either path.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreUiModel
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.backoffCampusRegions

import kotlinx.coroutines.flow.update

private suspend fun SearchCarryoutStoreViewModel.loadCampusRegion() {
    // Loading is published before the request so observers see it while the use case call
    // suspends.
    _state.update { SearchCarryoutStoreState.Loading }
    getCampusRegionUseCase.getCampusRegion().toPresentationState(
        onSuccess = { regions: List<CampusRegion>? -> onCampusRegionsLoaded(regions) },
        onError = { error: DOMHandlingError -> onCampusRegionsFailed(error) },
    )
}

private fun SearchCarryoutStoreViewModel.onCampusRegionsLoaded(regions: List<CampusRegion>?) {
    // An empty result falls back to the backoff regions; a missing result stays null.
    val effectiveRegions = regions?.ifEmpty { backoffCampusRegions }
    // Each location field falls back to an empty string when customerLocationInfo or a nested part
    // is null; for example, a null stateUSInfo gives stateName "".
    val uiModel = SearchCarryoutStoreUiModel(
        regions = effectiveRegions,
        zipCode = customerLocationInfo?.zipCode ?: "",
        cityName = customerLocationInfo?.city ?: "",
        stateName = customerLocationInfo?.stateUSInfo?.abbreviation ?: "",
    )
    _state.update { SearchCarryoutStoreState.Success(uiModel) }
    // Called only after Success is published, the same as in the failure handler.
    showGeolocationCTA()
}

/** On failure, use the static backoff campus regions. */
private fun SearchCarryoutStoreViewModel.onCampusRegionsFailed(@Suppress("UNUSED_PARAMETER") error: DOMHandlingError) {
    // Only regions is passed here, so every other field takes the UI model's defaults.
    _state.update {
        SearchCarryoutStoreState.Success(
            SearchCarryoutStoreUiModel(regions = backoffCampusRegions),
        )
    }
    showGeolocationCTA()
}
