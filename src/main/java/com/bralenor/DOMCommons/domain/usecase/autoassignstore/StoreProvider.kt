/*
 * Declares two network lookups for stores, one by id and one by a proximity filter. Each returns
 * the raw query data wrapped in a NetworkResult.
 */
package com.bralenor.domcommons.domain.usecase.autoassignstore

import com.bralenor.domcommons.domain.models.servicemethod.StoreFilter
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.provider.NetworkResult

interface StoreProvider {
    suspend fun getStore(id: String?): NetworkResult<StoreQuery.Data>
    suspend fun getStores(storeFilter: StoreFilter): NetworkResult<StoresV2Query.Data>
}
