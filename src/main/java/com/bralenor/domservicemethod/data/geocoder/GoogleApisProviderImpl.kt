/*
 * Geocodes an address through GoogleGeocodeService using the injected key, then maps the response
 * onto NetworkResult. Only the first result is read. A ROOFTOP match gives an exact LatLng and a
 * RANGE_INTERPOLATED match gives an estimated one. Other location types or a ZERO_RESULTS status
 * give EmptyData, and any other status or any thrown error gives Error.
 */
package com.bralenor.domservicemethod.data.geocoder

import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.GoogleGeocodeService
import com.bralenor.domnetworksdk.provider.NetworkResult

private const val OK = "OK"

private const val ROOFTOP = "ROOFTOP"
private const val RANGE_INTERPOLATED = "RANGE_INTERPOLATED"

private const val ZERO_RESULTS = "ZERO_RESULTS"

class GoogleApisProviderImpl(
    private val geocodeService:
    GoogleGeocodeService,
    private val geoCoderApiKey: String,
) : GoogleApisProvider {

    override suspend fun geocode(
        address: String,
    ): NetworkResult<LatLng> {
        try {
            val result = geocodeService.geocode(
                address = address,
                key = geoCoderApiKey,
            )
            // An OK status with an empty result list falls through to the generic Error, not
            // EmptyData.
            if (result.status == OK && result.results.isNotEmpty()) {
                val location = result.results.first().geometry.location
                val geometry = result.results.first().geometry
                return when {
                    // isEstimated is false only for ROOFTOP precision and true for interpolated
                    // points, so callers can tell an exact match from an approximate one.
                    geometry.locationType == ROOFTOP -> NetworkResult.Success(
                        LatLng(location.lat, location.lng, isEstimated = false)
                    )
                    geometry.locationType == RANGE_INTERPOLATED -> {
                        NetworkResult.Success(
                            LatLng(location.lat, location.lng,isEstimated = true),
                            )
                    }
                    else -> NetworkResult.EmptyData
                }
            } else if (result.status == ZERO_RESULTS) {
                return NetworkResult.EmptyData
            }
            return NetworkResult.Error(DOMHandlingError())
        } catch (e: Throwable) {
            return NetworkResult.Error(DOMHandlingError())
        }
    }
}
