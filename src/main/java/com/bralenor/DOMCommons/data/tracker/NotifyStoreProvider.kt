/*
 * Declares two suspending GraphQL operations: reading store data by an optional id, and sending a
 * NotifyStoreAction for a given store and cart, each returning a NetworkResult.
 */
package com.bralenor.domcommons.data.tracker

import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreMutation
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.provider.NetworkResult

interface NotifyStoreProvider {

    suspend fun getStore(id: String?): NetworkResult<StoreQuery.Data>
    suspend fun notifyStore(
        storeId: String,
        cartId: String,
        notifyStoreAction: NotifyStoreAction
    ): NetworkResult<NotifyStoreMutation.Data>
}
