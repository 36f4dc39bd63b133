/*
 * Cart deal operations go through the injected NetworkProvider: the slot check reads with fetch,
 * and both removals send mutations with delete. Only the slot check converts its response, turning
 * the query data into a DealSlot inside a DomainResult through handleNetworkResult. The two
 * removals return the raw NetworkResult for the caller to interpret.
 */
package com.bralenor.domcommons.domain.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.deal.DealSlot
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.extensions.handleNetworkResult
import com.bralenor.domnetworksdk.graphql.model.DealSlotQuery
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

/**
 * DealProvider
 */
public class DealProviderImpl(
    private val networkProvider: NetworkProvider
) : DealProvider {

    override suspend fun checkDealHasSlot(storeId: String, dealCode: String, cartId: String): DomainResult<DealSlot> {
        val result = networkProvider.fetch(
            DealSlotQuery(storeId, dealCode, cartId)
        )
        return handleNetworkResult(result) { it.toDealSlot() }
    }

    /**
     * Parameters and mutation arguments here both run storeId, cartId, dealCode, unlike
     * checkDealHasSlot, which takes dealCode before cartId.
     */
    override suspend fun removeDeal(storeId: String, cartId: String, dealCode: String): NetworkResult<RemoveDealMutation.Data> {
        val mutation = RemoveDealMutation(storeId, cartId, dealCode)
        return networkProvider.delete(mutation)
    }

    override suspend fun removeDealWithProduct(
        storeId: String,
        dealCode: String,
        cartId: String,
        productInstanceId: String
    ): NetworkResult<RemoveProductFromCartMutation.Data> {
        // Note the argument order differs from the parameters: cartId goes before
        // productInstanceId, and dealCode goes after productInstanceId.
        val mutation = RemoveProductFromCartMutation(storeId, cartId, productInstanceId, dealCode, Optional.Present(true))
        return networkProvider.delete(mutation)
    }

    companion object {
        /**
         * A null deal or a null hasSlots yields DealSlot(false), so missing data reads as no slot
         * available.
         */
        private fun DealSlotQuery.Data.toDealSlot() = DealSlot(
            this.deal?.hasSlots ?: false
        )
    }
}
