/*
 * Serves the saved-address lookup by sending a new, argument-less saved-addresses query through
 * the injected network provider and returning its result unchanged.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domnetworksdk.graphql.model.SavedAddressesQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class ServiceMethodProviderImpl(
    private val networkProvider: NetworkProvider
) : ServiceMethodProvider {

    override suspend fun fetchSavedAddresses(): NetworkResult<SavedAddressesQuery.Data> {
        return networkProvider.fetch(
            SavedAddressesQuery()
        )
    }
}
