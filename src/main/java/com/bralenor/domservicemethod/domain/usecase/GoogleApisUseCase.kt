/*
 * Contract for turning an address string into a LatLng wrapped in a NetworkResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domnetworksdk.provider.NetworkResult

interface GoogleApisUseCase {
    suspend fun geocode(address: String): NetworkResult<LatLng>

}
