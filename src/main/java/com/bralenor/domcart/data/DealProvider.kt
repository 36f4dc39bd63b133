/*
 * Declares the suspend contract for deal operations on a cart: two removals that return the raw
 * network result of their mutation, and a slot check that returns an already mapped domain result.
 */
package com.bralenor.domcart.data

import com.bralenor.domcommons.domain.models.deal.DealSlot
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface DealProvider {
    suspend fun removeDeal(
        storeId: String,
        cartId: String,
        dealCode: String
    ): NetworkResult<RemoveDealMutation.Data?>

    /**
     * Takes dealCode before cartId, unlike removeDeal, so callers passing arguments by position
     * must watch the order.
     */
    suspend fun removeDealWithProduct(
        storeId: String,
        dealCode: String,
        cartId: String,
        productInstanceId: String
    ): NetworkResult<RemoveProductFromCartMutation.Data?>

    suspend fun checkDealHasSlot(
        storeId: String,
        dealCode: String,
        cartId: String
    ): DomainResult<DealSlot>
}
