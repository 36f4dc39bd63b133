/*
 * Extension helpers for DeliveryAddressFormViewModel that drive the typeahead from a device
 * location and run debounced place searches. The location helper hides the CTA, shows a loader
 * while resolving, turns a valid location into a search string and hands it to searchAddressList.
 * searchAddressList replaces any running search job and reports empty or failed results as
 * NoResults.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domlocationsdk.domain.model.isNotValidLocation
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormNotificationState
import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import com.bralenor.domservicemethod.data.searchfield.SearchAddressFieldErrorState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

//region Constants
private const val MINIMUM_SEARCH_CHARACTERS = 3
private const val SEARCH_DEBOUNCE_DELAY = 500L
private const val SMALL_DELAY = 200L
//endregion

//region Functions
internal fun DeliveryAddressFormViewModel.getCustomerLocationInfoForTypeahead(
    wasGeolocationCTAClicked: Boolean
){
    // Acts only when the CTA was tapped; otherwise it returns at once.
    viewModelScope.launch {
        if(false == wasGeolocationCTAClicked){
            return@launch
        }
        //hide geolocation CTA
        _geolocationCTAState.update { GeolocationCTAState.Hidden }

        _isLocationLoading.value = true

        val lastKnownLocation = try {
            getLocationUseCase.getLocation()
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            null
        }finally {
            // Stop showing loading
            _isLocationLoading.value = false
        }

        if(null != lastKnownLocation && false == lastKnownLocation.isNotValidLocation()){
            val stateCode = lastKnownLocation.stateUSInfo?.abbreviation
            val zipCode = lastKnownLocation.zipCode

            // Empty parts are dropped before joining. For example, street S, city C, state AB and
            // zip 12345 give "S, C, AB 12345", and without a zip the result is "S, C, AB".
            val completeLastKnownLocation = listOf(stateCode, zipCode)
                .filter { false == it.isNullOrEmpty() }
                .joinToString( " " )

            val fullLastKnownLocation = listOf(
                lastKnownLocation.streetAddress,
                lastKnownLocation.city,
                completeLastKnownLocation
            ).filter { false == it.isNullOrEmpty() }
                .joinToString(", ")

            //search address
            _searchFieldErrorState.value = SearchAddressFieldErrorState.Initial
            _searchGeolocationString.update { fullLastKnownLocation }
            searchAddressList(fullLastKnownLocation)
        }else {
            _notificationState.update { DeliveryAddressFormNotificationState.ErrorOnGetLocation }
        }
    }
}

internal fun DeliveryAddressFormViewModel.searchAddressList(
    query: String,
    debounceInput: Boolean = false
){
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
        // With debounceInput, each call waits 500 ms before searching; a newer call cancels the
        // earlier one, so only the latest query searches and writes its results.
        if(debounceInput){ delay(SEARCH_DEBOUNCE_DELAY) }

        val result = searchAddressPlaceUseCase.execute(query)

        // Both outcomes clear the searching flag. An empty success and any failure set NoResults,
        // and a failure leaves the previous result list in place.
        result.toPresentationState(
            { searchResult ->
                _isSearching.value = false
                _searchPlaceList.update { searchResult }
                if (searchResult.isEmpty()) {
                    _searchFieldErrorState.update { SearchAddressFieldErrorState.NoResults }
                }
            },
            { _ ->
                _isSearching.value = false
                _searchFieldErrorState.update { SearchAddressFieldErrorState.NoResults }
            }
        )
    }
}
//endregion
