/*
 * Geocodes an address by calling GoogleApisProvider on the injected dispatcher, which defaults to
 * Dispatchers.IO. The provider's NetworkResult is returned as is, so callers handle a
 * NetworkResult rather than a DomainResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domservicemethod.data.geocoder.GoogleApisProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleApisUseCaseImpl(
    private val provider: GoogleApisProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GoogleApisUseCase {

    override suspend fun geocode(address: String): NetworkResult<LatLng> =
        withContext(ioDispatcher) {
            provider.geocode(address)
        }

}
