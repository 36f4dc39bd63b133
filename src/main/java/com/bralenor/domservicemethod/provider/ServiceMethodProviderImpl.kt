/*
 * Runs SavedAddressesQuery through NetworkProvider and returns its NetworkResult unchanged, which
 * leaves any mapping to the caller.
 */
package com.bralenor.domservicemethod.provider

import com.bralenor.domnetworksdk.graphql.model.SavedAddressesQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

internal class ServiceMethodProviderImpl(
    private val networkProvider: NetworkProvider,
) : ServiceMethodProvider {
    override suspend fun fetchSavedAddresses(): NetworkResult<SavedAddressesQuery.Data> {
        // No ignoreCache argument is given, so NetworkProvider's default applies.
        return networkProvider.fetch(networkOperation = SavedAddressesQuery())
    }
}
