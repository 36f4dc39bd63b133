/*
 * Declares a suspend saved-address fetch that returns the raw NetworkResult without any
 * DomainResult mapping.
 */
package com.bralenor.domservicemethod.provider

import com.bralenor.domnetworksdk.graphql.model.SavedAddressesQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

internal interface ServiceMethodProvider {
    suspend fun fetchSavedAddresses(): NetworkResult<SavedAddressesQuery.Data>
}
