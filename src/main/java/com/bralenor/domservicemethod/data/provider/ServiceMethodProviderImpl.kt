/*
 * Fetches saved addresses by sending a SavedAddressesQuery through NetworkProvider and returning
 * its NetworkResult unchanged, with no mapping, so callers handle the raw query data.
 */
package com.bralenor.domservicemethod.data.provider

import com.bralenor.domnetworksdk.graphql.model.SavedAddressesQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class ServiceMethodProviderImpl(
    private val networkProvider: NetworkProvider
) : ServiceMethodProvider {
    override suspend fun fetchSavedAddresses(): NetworkResult<SavedAddressesQuery.Data> {
        return networkProvider.fetch(SavedAddressesQuery())
    }
}
