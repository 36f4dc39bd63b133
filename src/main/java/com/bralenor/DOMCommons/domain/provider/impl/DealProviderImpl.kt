/*
 * Sends deal-related GraphQL operations through one injected network provider, behind the deal
 * provider interface. The slot check fetches a query and turns its data into a domain result with
 * handleNetworkResult and toDealSlot. Both removals send mutations through delete and return the
 * raw network result unchanged. No state is kept between calls.
 */
package com.bralenor.domcommons.domain.provider.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.deal.DealSlot
import com.bralenor.domcommons.domain.provider.DealProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.extensions.handleNetworkResult
import com.bralenor.domnetworksdk.graphql.model.DealSlotQuery
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class DealProviderImpl(private val networkProvider: NetworkProvider) : DealProvider {

    /**
     * A missing deal or a null hasSlots flag both count as no slots, so a response with no deal
     * yields DealSlot(hasSlots = false).
     */
    private fun toDealSlot(response: DealSlotQuery.Data) =
        DealSlot(hasSlots = response.deal?.hasSlots ?: false)

    override suspend fun checkDealHasSlot(
        storeId: String,
        dealCode: String,
        cartId: String,
    ): DomainResult<DealSlot> {
        val query = DealSlotQuery(
            storeId = storeId,
            dealCode = dealCode,
            cartId = cartId
        )
        // Passes toDealSlot as the mapping function for the fetched data.
        return handleNetworkResult(networkProvider.fetch(query), ::toDealSlot)
    }

    override suspend fun removeDeal(
        storeId: String,
        cartId: String,
        dealCode: String
    ): NetworkResult<RemoveDealMutation.Data> {
        return networkProvider.delete(
            RemoveDealMutation(
                storeId = storeId,
                cartId = cartId,
                dealCode = dealCode
            )
        )
    }

    override suspend fun removeDealWithProduct(
        storeId: String,
        dealCode: String,
        cartId: String,
        productInstanceId: String
    ): NetworkResult<RemoveProductFromCartMutation.Data> {
        // forceRemoveDeal is wrapped in Optional.Present rather than left absent, so the true flag
        // is always sent with the mutation.
        return networkProvider.delete(
            RemoveProductFromCartMutation(
                storeId = storeId,
                cartId = cartId,
                productInstanceId = productInstanceId,
                dealCode = dealCode,
                forceRemoveDeal = Optional.Present(true)
            )
        )
    }
}
