/*
 * Suspending contract that geocodes an address string into a NetworkResult of LatLng.
 */
package com.bralenor.domservicemethod.data.geocoder

import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domnetworksdk.provider.NetworkResult

interface GoogleApisProvider {
    suspend fun geocode(address: String): NetworkResult<LatLng>
}
