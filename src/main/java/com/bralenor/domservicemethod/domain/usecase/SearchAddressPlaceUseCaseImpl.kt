package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.model.PlacesAutocompleteDetails
import com.bralenor.domservicemethod.data.placesAutocomplete.GooglePlacesProvider
import com.bralenor.domservicemethod.domain.model.AddressPlaceData

class SearchAddressPlaceUseCaseImpl(
    private val placesProvider: GooglePlacesProvider,
    private val addressesOnly: Boolean = false,
) : SearchAddressPlaceUseCase {

	override suspend fun execute(input: String?): DomainResult<List<AddressPlaceData>> {
		// A null input is sent as an empty string, so the provider is called every time.
		return placesProvider.autocomplete(input.orEmpty(), addressesOnly).toDomainResult {
			it.toAddressPlaceData()
		}
	}

	private fun List<PlacesAutocompleteDetails>.toAddressPlaceData(): List<AddressPlaceData> {
		return this
			.map { AddressPlaceData(it.placeId, it.primaryText, it.secondaryText) }
	}
}
