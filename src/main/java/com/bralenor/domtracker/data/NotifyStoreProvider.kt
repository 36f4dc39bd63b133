/*
 * Declares calls that notify a store about an order action, in two variants keyed by cart id or by
 * action track, and one call that looks a store up by id.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.NotifyStoreMutation
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreV2Mutation
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.domain.model.NotifyStoreAction

internal interface NotifyStoreProvider {
  suspend fun notifyStoreV2(
      storeId: String,
      actionTrack: String,
      notifyStoreAction: NotifyStoreAction,
  ): NetworkResult<NotifyStoreV2Mutation.Data>

  suspend fun notifyStore(
      storeId: String,
      cartId: String,
      notifyStoreAction: NotifyStoreAction,
  ): NetworkResult<NotifyStoreMutation.Data>

  /**
   * id is nullable here, unlike storeId in the notify calls.
   */
  suspend fun getStore(id: String?): NetworkResult<StoreQuery.Data>
}
