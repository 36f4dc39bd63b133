/*
 * Implements PostOrderPushProvider by packing the order GUID, push token and order type into a
 * PostOrderPushSubscriptionInput. It sends the subscription mutation through the injected
 * NetworkProvider's add.
 */
package com.bralenor.domtracker.data.impl

import com.bralenor.domnetworksdk.graphql.model.SubscribePostOrderPushNotificationsMutation
import com.bralenor.domnetworksdk.graphql.model.type.OrderType
import com.bralenor.domnetworksdk.graphql.model.type.PostOrderPushSubscriptionInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.PostOrderPushProvider

internal class PostOrderPushProviderImpl(
    private val networkProvider: NetworkProvider,
) : PostOrderPushProvider {

    /**
     * The expression body returns the provider's NetworkResult as is. The input's three fields are
     * positional, in the order GUID, token, type.
     */
    override suspend fun subscribePostOrderPushNotifications(
        storeOrderGuid: String,
        pushToken: String,
        orderType: OrderType
    ): NetworkResult<SubscribePostOrderPushNotificationsMutation.Data> =
        networkProvider.add(
            SubscribePostOrderPushNotificationsMutation(
                PostOrderPushSubscriptionInput(storeOrderGuid, pushToken, orderType)
            )
        )
}
