/*
 * Declares one suspending call that fetches saved addresses and returns the raw network result for
 * callers to unwrap.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domnetworksdk.graphql.model.SavedAddressesQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface ServiceMethodProvider {

    suspend fun fetchSavedAddresses(): NetworkResult<SavedAddressesQuery.Data>
}
