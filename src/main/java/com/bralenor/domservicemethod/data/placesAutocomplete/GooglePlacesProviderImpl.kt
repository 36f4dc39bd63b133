/*
 * Answers autocomplete queries through the Places SDK and filters the predictions by place type
 * for the service method. Construction initializes the Places library and then creates the client,
 * so the init block must stay above the client property. Each call limits the query to the
 * market's countries, bridges the SDK task into a coroutine, keeps allowed predictions and maps
 * them to details.
 */
package com.bralenor.domservicemethod.data.placesAutocomplete

import android.content.Context
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.model.PlacesAutocompleteDetails
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePlacesProviderImpl(
    context: Context,
    placesApiKey: String,
    private val marketConfigRepository: MarketConfigRepository,
) : GooglePlacesProvider {

    init {
        Places.initializeWithNewPlacesApiEnabled(context, placesApiKey)
    }

    /**
     * The client is created once the library is initialized in the init block above, which must
     * run first.
     */
    private var placesClient: PlacesClient = Places.createClient(context)

    override suspend fun autocomplete(
        input: String,
        addressesOnly: Boolean
    ): NetworkResult<List<PlacesAutocompleteDetails>> {
        try {
            // A new session token is made per call, so no token is shared between successive
            // queries.
            val sessionToken = AutocompleteSessionToken.newInstance()

            val request = FindAutocompletePredictionsRequest.builder()
                .setCountries(marketConfigRepository.market)
                .setQuery(input)
                .setSessionToken(sessionToken)
                .build()

            // When the failure listener resumes with an exception, it is rethrown here and handled
            // by the catch below.
            val predictions = suspendCancellableCoroutine<List<AutocompletePrediction>> {
                // The task result is resolved into the coroutine on success or failure.
                val requestCallBack = placesClient.findAutocompletePredictions(request)
                requestCallBack.addOnSuccessListener { result ->
                    it.resume(result.autocompletePredictions)
                }.addOnFailureListener { exception ->
                    it.resumeWithException(exception)
                }
            }

            // For example, a prediction typed only "locality" is kept for carryout but dropped
            // when addressesOnly is true.
            val allowedPlaceTypes = when (addressesOnly) {
                true -> DELIVERY_PLACE_TYPES
                else -> CARRYOUT_PLACE_TYPES
            }

            // Keep only predictions having at least one type allowed for the service method
            val filteredPredictions = predictions.filter { prediction ->
                prediction.types.any { it in allowedPlaceTypes }
            }.takeIf { it.isNotEmpty() } ?: return NetworkResult.EmptyData

            // Reached only when at least one prediction passed the filter, because an empty list
            // has already returned EmptyData.
            return NetworkResult.Success(filteredPredictions.map { it.toPlacesDetails() })
        } catch (throwable: Throwable) {
            // Every failure, including the SDK error resumed above, becomes the same generic
            // error, and the cause is not passed on.
            return NetworkResult.Error(DOMHandlingError())
        }
    }

    private companion object {
        /**
         * Precise-address types that both allowed sets include.
         */
        private val PRECISE_ADDRESS_PLACE_TYPES: Set<String> = setOf(
            "street_address", "premise", "subpremise"
        )

        /**
         * Delivery also accepts businesses and landmarks.
         */
        private val DELIVERY_PLACE_TYPES: Set<String> = PRECISE_ADDRESS_PLACE_TYPES + setOf(
            "establishment",
            "point_of_interest"
        )

        /**
         * Carryout also accepts whole areas such as towns, districts, counties and postal codes.
         */
        private val CARRYOUT_PLACE_TYPES: Set<String> = PRECISE_ADDRESS_PLACE_TYPES + setOf(
            "locality",
            "sublocality",
            "neighborhood",
            "administrative_area_level_2",
            "administrative_area_level_3",
            "postal_code",
            "postal_code_prefix"
        )
    }
}
