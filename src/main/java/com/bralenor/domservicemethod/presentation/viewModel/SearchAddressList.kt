/*
 * Runs a place search for a query and passes the result to one of two handlers, which update the
 * hit list, the searching flag and the field error state.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.searchfield.SearchAddressFieldErrorState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The wait defaults to SEARCH_DEBOUNCE_DELAY. This function neither reads nor cancels searchJob.
 */
internal suspend fun SearchCarryoutStoreViewModel.searchAddressList(
    query: String,
    debounceInput: Boolean = true
) {
    // Wait before searching to debounce the input.
    if (debounceInput) delay(SEARCH_DEBOUNCE_DELAY)

    // Search place using string
    val searchAddressListResult = searchAddressPlaceUseCase.execute(query)
    searchAddressListResult.toPresentationState(
        handleSuccess = this::handleSearchResults,
        handleFailure = this::handleSearchError,
    )
}

private fun SearchCarryoutStoreViewModel.handleSearchResults(searchHits: List<SearchHit>) {
    _isSearching.value = false
    _searchPlaceList.value = searchHits

    // Only an empty list sets NoResults; a non-empty list leaves the current error state
    // unchanged.
    if (searchHits.isEmpty()) {
        _searchFieldErrorState.update {
            SearchAddressFieldErrorState.NoResults
        }
    }
}

/**
 * Any failure ends the search with the same NoResults error that an empty result gives.
 */
private fun SearchCarryoutStoreViewModel.handleSearchError(
    handlingError: DOMHandlingError
) {
    _isSearching.value = false
    _searchFieldErrorState.update {
        SearchAddressFieldErrorState.NoResults
    }
}
