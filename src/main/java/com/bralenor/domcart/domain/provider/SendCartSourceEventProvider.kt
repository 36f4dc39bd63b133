/*
 * Declares the network contract for reporting a cart source event for a store and cart.
 * SendCartSourceEventProviderImpl implements it, and the use case consumes its NetworkResult.
 */
package com.bralenor.domcart.domain.provider

import com.bralenor.domnetworksdk.graphql.model.SendCartSourceEventMutation
import com.bralenor.domnetworksdk.graphql.model.type.SendCartSourceEventInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface SendCartSourceEventProvider {
    suspend fun sendCartSourceEvent(
        storeId: String,
        cartId: String,
        sendCartEventTypeInput: SendCartSourceEventInput,
        ): NetworkResult<SendCartSourceEventMutation.Data>
}
