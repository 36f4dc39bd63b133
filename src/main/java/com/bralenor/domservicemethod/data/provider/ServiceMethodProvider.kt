/*
 * Declares fetching of saved addresses, returning the raw NetworkResult of the query data instead
 * of a mapped DomainResult.
 */
package com.bralenor.domservicemethod.data.provider

import com.bralenor.domnetworksdk.graphql.model.SavedAddressesQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface ServiceMethodProvider {
    suspend fun fetchSavedAddresses(): NetworkResult<SavedAddressesQuery.Data>
}
