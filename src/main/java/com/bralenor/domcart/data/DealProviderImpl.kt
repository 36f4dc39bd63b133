/*
 * Implements the deal operations by building GraphQL mutations and a query and passing them to the
 * injected network provider. Both removals go through the provider's delete call and return its
 * result unchanged. The slot check fetches a query and turns the result into a domain result
 * holding a DealSlot.
 */
package com.bralenor.domcart.data

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.deal.DealSlot
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.extensions.handleNetworkResult
import com.bralenor.domnetworksdk.graphql.model.DealSlotQuery
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class DealProviderImpl(private val networkProvider: NetworkProvider) : DealProvider {

    override suspend fun removeDeal(
        storeId: String,
        cartId: String,
        dealCode: String
    ): NetworkResult<RemoveDealMutation.Data?> {
        return networkProvider.delete(RemoveDealMutation(storeId, cartId, dealCode))
    }

    override suspend fun removeDealWithProduct(
        storeId: String,
        dealCode: String,
        cartId: String,
        productInstanceId: String
    ): NetworkResult<RemoveProductFromCartMutation.Data?> {
        // The optional fifth field is sent explicitly as true rather than left absent.
        return networkProvider.delete(
            RemoveProductFromCartMutation(storeId, cartId, productInstanceId, dealCode, Optional.Present(true))
        )
    }

    override suspend fun checkDealHasSlot(
        storeId: String,
        dealCode: String,
        cartId: String
    ): DomainResult<DealSlot> =
        handleNetworkResult(networkProvider.fetch(DealSlotQuery(storeId, dealCode, cartId))) {
            // A missing deal or a null hasSlots gives false, so a successful response always maps
            // to a DealSlot. Network failures are left to handleNetworkResult.
            DealSlot(hasSlots = it.deal?.hasSlots ?: false)
        }
}
