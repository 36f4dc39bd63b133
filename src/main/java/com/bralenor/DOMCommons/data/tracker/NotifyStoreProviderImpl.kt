/*
 * Implements store lookup and store notification over one injected NetworkProvider. Reads go
 * through fetch with a StoreQuery, and the notification goes through add with a
 * NotifyStoreMutation. Neither method keeps state between calls.
 */
package com.bralenor.domcommons.data.tracker

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domnetworksdk.graphql.model.NotifyStoreMutation
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreActions
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class NotifyStoreProviderImpl(private val networkProvider: NetworkProvider) : NotifyStoreProvider {

    /**
     * The filter is always Present, but a null id becomes Optional.Absent, so storeId is left out
     * of the StoreByIdInput instead of being sent.
     */
    override suspend fun getStore(id: String?): NetworkResult<StoreQuery.Data> =
        networkProvider.fetch(
            StoreQuery(
                StoreFilterInput(Optional.Present(
                    StoreByIdInput(
                        storeId = if (id!= null) Optional.Present(id) else Optional.Absent))
            ))
        )

    /**
     * valueOf matches by enum name, so each NotifyStoreAction needs a NotifyStoreActions constant
     * with the same name, or the call throws IllegalArgumentException; the fourth argument is the
     * fixed string android.nativeapp.
     */
    override suspend fun notifyStore(
        storeId: String,
        cartId: String,
        notifyStoreAction: NotifyStoreAction
    ): NetworkResult<NotifyStoreMutation.Data> =
        networkProvider.add(
            NotifyStoreMutation(
                NotifyStoreInput(
                    NotifyStoreActions.valueOf(notifyStoreAction.name),
                    storeId,
                    cartId,
                    "android.nativeapp"
                )
            )
        )
}
