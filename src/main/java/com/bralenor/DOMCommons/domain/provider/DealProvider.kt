/*
 * Declares suspending deal operations on a cart: a slot check returning DomainResult<DealSlot>,
 * and two removals returning GraphQL mutation data inside NetworkResult.
 */
package com.bralenor.domcommons.domain.provider

import com.bralenor.domcommons.domain.models.deal.DealSlot
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface DealProvider {
    suspend fun checkDealHasSlot(
        storeId: String,
        dealCode: String,
        cartId: String
    ): DomainResult<DealSlot>

    /**
     * Arguments here run storeId, cartId, dealCode, but the other two methods put dealCode before
     * cartId; all are Strings, so a swapped call still compiles.
     */
    suspend fun removeDeal(
        storeId: String,
        cartId: String,
        dealCode: String
    ): NetworkResult<RemoveDealMutation.Data>

    suspend fun removeDealWithProduct(
        storeId: String,
        dealCode: String,
        cartId: String,
        productInstanceId: String
    ): NetworkResult<RemoveProductFromCartMutation.Data>
}
