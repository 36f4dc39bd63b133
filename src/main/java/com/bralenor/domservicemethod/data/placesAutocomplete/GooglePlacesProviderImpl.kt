package com.bralenor.domservicemethod.data.placesAutocomplete

import android.content.Context
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.model.PlacesAutocompleteDetails
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.facebook.appevents.codeless.i
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.s
import com.google.android.libraries.places.internal.lf0
import com.google.android.libraries.places.internal.li0
import com.google.android.libraries.places.internal.ni0
import com.google.android.libraries.places.internal.oi0
import com.google.android.libraries.places.internal.ri0
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePlacesProviderImpl(
    context: Context,
    placesApiKey: String,
    private val marketConfigRepository: MarketConfigRepository,
) : GooglePlacesProvider {

    /**
     * Initialization failures are reported to the library before being rethrown unchanged.
     */
    init {
        try {
            Places.initialize(context, placesApiKey)
        } catch (error: Error) {
            ri0.b(error)
            throw error
        } catch (runtimeException: RuntimeException) {
            ri0.b(runtimeException)
            throw runtimeException
        }
    }

    /**
     * Creation is synchronized on the Places class so the shared client is built once the library
     * is initialized in the init block above, which must run first.
     */
    private var placesClient: PlacesClient = synchronized(Places::class.java) {
        try {
            val applicationInfo = oi0.d(context)

            when {
                ((applicationInfo.d == 1) && (applicationInfo.a != null) && (applicationInfo.c != null)) -> {
                    val requestSourceInfo = li0(applicationInfo.a, applicationInfo.b, applicationInfo.c)
                    i.N(requestSourceInfo.a.isNotEmpty(), "Package name must not be empty.")
                    Places.c(context, requestSourceInfo)
                }

                else -> {
                    // Collects each missing property name so the thrown message lists them all,
                    // for example "Missing required properties: packageName requestSource".
                    val booleanse: MutableList<String> = mutableListOf()
                    if (applicationInfo.a == null) {
                        booleanse.add(" packageName")
                    }
                    if (applicationInfo.d == 0) {
                        booleanse.add(" versionCode")
                    }
                    if (applicationInfo.c == null) {
                        booleanse.add(" requestSource")
                    }
                    throw IllegalStateException(
                        "Missing required properties:" + booleanse.joinToString(
                            separator = ""
                        )
                    )
                }
            }
        } catch (error: Error) {
            ri0.b(error)
            throw error
        } catch (runtimeException: RuntimeException) {
            ri0.b(runtimeException)
            throw runtimeException
        }
    }

    override suspend fun autocomplete(
        input: String,
        addressesOnly: Boolean
    ): NetworkResult<List<PlacesAutocompleteDetails>> {
        try {
            // A fresh session token is made per call, so separate keystrokes are not grouped into
            // one session.
            val sessionToken = AutocompleteSessionToken.newInstance()

            val request = FindAutocompletePredictionsRequest.builder()
                .setCountries(marketConfigRepository.getMarket())
                .setQuery(input)
                .setSessionToken(sessionToken)
                .build()

            val predictions = suspendCancellableCoroutine<List<AutocompletePrediction>> {
                // The request goes through the client's own implementation tagged as a
                // programmatic call, and its task result is resolved into the coroutine on success
                // or failure.
                val requestCallBack = (placesClient as lf0).b(request, ni0.PROGRAMMATIC_API)
                requestCallBack.addOnSuccessListener { result ->
                    it.resume((result as s).a)
                }.addOnFailureListener { exception ->
                    it.resumeWithException(exception)
                }
            }

            // Delivery accepts precise addresses plus establishments and points of interest;
            // carryout also accepts broader areas such as localities and postal codes.
            val allowedPlaceTypes = when (addressesOnly) {
                true -> DELIVERY_PLACE_TYPES
                else -> CARRYOUT_PLACE_TYPES
            }

            // Keep only predictions having at least one type allowed for the service method
            val filteredPredictions = predictions.filter { prediction ->
                prediction.types.any { it in allowedPlaceTypes }
            }.takeIf { it.isNotEmpty() } ?: return NetworkResult.EmptyData

            return NetworkResult.Success(filteredPredictions.map { it.toPlacesDetails() })
        } catch (throwable: Throwable) {
            // Any failure, including cancellation, becomes a generic handling error instead of
            // propagating.
            return NetworkResult.Error(DOMHandlingError())
        }
    }

    private companion object {
        private val PRECISE_ADDRESS_PLACE_TYPES: Set<String> = setOf(
            "street_address", "premise", "subpremise"
        )

        private val DELIVERY_PLACE_TYPES: Set<String> = PRECISE_ADDRESS_PLACE_TYPES + setOf(
            "establishment",
            "point_of_interest"
        )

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
