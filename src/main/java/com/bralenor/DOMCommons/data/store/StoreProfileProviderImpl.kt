/*
 * Queries store profile and store state through the network provider, building the same nested
 * StoreFilterInput from the store id for both.
 */
package com.bralenor.domcommons.data.store

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.StoreProfileQuery
import com.bralenor.domnetworksdk.graphql.model.StoreStateQuery
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class StoreProfileProviderImpl(private val networkProvider: NetworkProvider) :
    StoreProfileProvider {
    override suspend fun getStoreProfile(storeId: String?): NetworkResult<StoreProfileQuery.Data> {
        // The outer presentIfNotNull always gives a present value, because the StoreByIdInput is
        // never null; only the inner id turns absent when storeId is null, so a null id still
        // sends a filter holding an empty StoreByIdInput.
        val storeFilter: StoreFilterInput =
            StoreFilterInput(Optional.presentIfNotNull(StoreByIdInput(Optional.presentIfNotNull(storeId))))
        return networkProvider.fetch(StoreProfileQuery(storeFilter))
    }

    override suspend fun isStoreOpen(storeId: String?): NetworkResult<StoreStateQuery.Data> {
        val storeFilter: StoreFilterInput =
            StoreFilterInput(Optional.presentIfNotNull(StoreByIdInput(Optional.presentIfNotNull(storeId))))
        return networkProvider.fetch(
            StoreStateQuery(storeFilter)
        )
    }

}
