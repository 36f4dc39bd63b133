/*
 * Implements SendCartSourceEventProvider by building the send-cart-source-event GraphQL mutation
 * from its three arguments and handing it to the shared NetworkProvider.
 */
package com.bralenor.domcart.domain.provider

import com.bralenor.domnetworksdk.graphql.model.SendCartSourceEventMutation
import com.bralenor.domnetworksdk.graphql.model.type.SendCartSourceEventInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class SendCartSourceEventProviderImpl(private val networkProvider: NetworkProvider) :
    SendCartSourceEventProvider {
    /**
     * The result of networkProvider.add is returned as is, with no mapping here;
     * SendCartSourceEventUseCaseImpl turns it into a DomainResult.
     */
    override suspend fun sendCartSourceEvent(
        storeId: String,
        cartId: String,
        sendCartEventTypeInput: SendCartSourceEventInput
    ): NetworkResult<SendCartSourceEventMutation.Data> = networkProvider.add(
        SendCartSourceEventMutation(
            storeId = storeId,
            cartId = cartId,
            input = sendCartEventTypeInput
        )
    )
}
