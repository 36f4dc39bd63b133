/*
 * Implements NotifyStoreProvider on top of NetworkProvider. The two notify calls send mutations
 * through add, and getStore sends a store query through fetch. V2 carries the action track where
 * the older call carries the cart id; otherwise both inputs are built the same way.
 */
package com.bralenor.domtracker.data.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreMutation
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreV2Mutation
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreActions
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreInput
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreInputV2
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.NotifyStoreProvider
import com.bralenor.domtracker.domain.model.NotifyStoreAction

/**
 * organizationUri is fixed at construction and sent as the last field of both notify inputs;
 * getStore does not use it.
 */
internal class NotifyStoreProviderImpl(
    private val networkProvider: NetworkProvider,
    private val organizationUri: String,
) : NotifyStoreProvider {

  override suspend fun notifyStore(
      storeId: String,
      cartId: String,
      notifyStoreAction: NotifyStoreAction,
  ): NetworkResult<NotifyStoreMutation.Data> {
    // The domain action is mapped to the network enum by constant name, so both enums must keep
    // matching names. valueOf throws IllegalArgumentException for a name with no match.
    return networkProvider.add(
        NotifyStoreMutation(
            NotifyStoreInput(
                NotifyStoreActions.valueOf(notifyStoreAction.name),
                storeId,
                cartId,
                organizationUri,
            ))
    )
  }

  override suspend fun notifyStoreV2(
      storeId: String,
      actionTrack: String,
      notifyStoreAction: NotifyStoreAction,
  ): NetworkResult<NotifyStoreV2Mutation.Data> {
    return networkProvider.add(
        NotifyStoreV2Mutation(
            NotifyStoreInputV2(
                NotifyStoreActions.valueOf(notifyStoreAction.name),
                storeId,
                actionTrack,
                organizationUri,
            ))
    )
  }

  override suspend fun getStore(
      id: String?,
  ): NetworkResult<StoreQuery.Data> {
    // Only the outer filter is always Present. A null id becomes Optional.Absent through
    // presentIfNotNull, so the request omits the id instead of sending null.
    return networkProvider.fetch(
        StoreQuery(StoreFilterInput(Optional.Present(StoreByIdInput(Optional.presentIfNotNull(id))))))
  }
}
