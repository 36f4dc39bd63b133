/*
 * Contract for suspending place-autocomplete lookups that return place details, optionally limited
 * to address-like results.
 */
package com.bralenor.domservicemethod.data.placesAutocomplete

import com.bralenor.domnetworksdk.model.PlacesAutocompleteDetails
import com.bralenor.domnetworksdk.provider.NetworkResult

interface GooglePlacesProvider{
    suspend fun autocomplete(
        input: String,
        addressesOnly: Boolean = false
    ): NetworkResult<List<PlacesAutocompleteDetails>>
}
