/*
 * Subscribes an order to post-order push notifications and returns whether the server accepted it.
 * It reads the device push token first and rejects a blank one without a network call. Otherwise
 * it sends the order guid, token and order type to the provider and converts the network result
 * into a DomainResult<Boolean>.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.SubscribePostOrderPushNotificationsMutation
import com.bralenor.domnetworksdk.graphql.model.type.OrderType
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domtracker.data.PostOrderPushProvider
import com.bralenor.domtracker.domain.usecase.SubscribePostOrderPushUseCase

internal class SubscribePostOrderPushUseCaseImpl (
    private val postOrderPushProvider: PostOrderPushProvider,
    private val pushTokenProvider: () -> String,
) : SubscribePostOrderPushUseCase {

    override suspend fun subscribe(storeOrderGuid: String, isFutureOrder: Boolean)
            : DomainResult<Boolean> {

        // The token is read on each subscribe call, so a token that changes between calls is
        // picked up.
        val token: String = pushTokenProvider()
        // Empty or whitespace-only tokens return an error, so the provider is never called without
        // a token.
        if (token.isBlank()) return DomainResult.Error(DOMHandlingError())

        // isFutureOrder picks the order type: true sends OrderType.FUTURE and false sends
        // OrderType.REGULAR.
        val result: NetworkResult<SubscribePostOrderPushNotificationsMutation.Data> = postOrderPushProvider
            .subscribePostOrderPushNotifications(
                storeOrderGuid,
                token,
                if (isFutureOrder) OrderType.FUTURE else OrderType.REGULAR,
            )

        // On success the mutation's flag is reduced to a plain Boolean through isTrue().
        return result.toDomainResult { data ->
            data.subscribePostOrderPushNotifications.isTrue()
        }
    }
}
