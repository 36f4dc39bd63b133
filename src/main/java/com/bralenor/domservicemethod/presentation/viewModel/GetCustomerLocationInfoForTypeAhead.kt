/*
 * Drives the geolocation button in the typeahead flow. It fetches the device location while the
 * loading flag is raised. A usable location becomes a single address query: the query is written
 * to the search field and then sent to the package-level searchAddressList, whose handlers fill
 * the hit list and the error state. A null, failing or invalid location only posts an error
 * notification.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domlocationsdk.domain.model.isNotValidLocation
import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreNotificationState
import com.bralenor.domservicemethod.data.searchfield.SearchAddressFieldErrorState
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

/**
 * When the geolocation CTA was clicked, hides it, fetches the customer's location and
 * searches addresses for it, or reports an error when no valid location is found.
 */
internal suspend fun SearchCarryoutStoreViewModel.getCustomerLocationInfoForTypeAhead(
    wasGeolocationCTAClicked: Boolean
) {
    if (wasGeolocationCTAClicked) {
        _geolocationCTAState.update { GeolocationCTAState.Hidden }

        // Get customer location from GetLocationUseCase
        _isLocationLoading.value = true
        val customerLocationInfo = try {
            getLocationUseCase.getLocation()
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; any other failure is treated
            // as no location.
            throw cancellationException
        } catch (exception: Exception) {
            null
        } finally {
            // This runs after success, failure and cancellation, so the loading flag is always
            // cleared.
            _isLocationLoading.value = false
        }

        if (customerLocationInfo != null && !customerLocationInfo.isNotValidLocation()) {
            // Update the search geolocation string
            val stateZipString = listOf(
                customerLocationInfo.stateUSInfo?.abbreviation,
                customerLocationInfo.zipCode
            ).filter { it.isNullOrEmpty().not() }
                .joinToString(" ")

            // Empty parts are dropped before joining. For example, street A, city B, state S and
            // zip Z give "A, B, S Z"; with no street the result is "B, S Z".
            val geoLocationString = listOf(
                customerLocationInfo.streetAddress,
                customerLocationInfo.city,
                stateZipString
            ).filter { it.isNullOrEmpty().not() }
                .joinToString(", ")

            // Any earlier field error is cleared before the new query is shown and searched.
            _searchFieldErrorState.value = SearchAddressFieldErrorState.Initial
            _searchGeolocationString.update { geoLocationString }

            // This goes to the package-level extension, which waits SEARCH_DEBOUNCE_DELAY before
            // it searches.
            searchAddressList(
                query = geoLocationString
            )
        } else {
            _notificationState.update { SearchCarryoutStoreNotificationState.ErrorOnGetLocation }
        }
    }
}
