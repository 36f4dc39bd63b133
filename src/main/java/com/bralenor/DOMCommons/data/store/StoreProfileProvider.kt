/*
 * Declares suspend queries for a store's profile and its open state; storeId is nullable and
 * passed straight into the query filter.
 */
package com.bralenor.domcommons.data.store

import com.bralenor.domnetworksdk.graphql.model.StoreProfileQuery
import com.bralenor.domnetworksdk.graphql.model.StoreStateQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface StoreProfileProvider {
    suspend fun getStoreProfile(storeId: String?): NetworkResult<StoreProfileQuery.Data>

    suspend fun isStoreOpen(storeId: String?): NetworkResult<StoreStateQuery.Data>
}
