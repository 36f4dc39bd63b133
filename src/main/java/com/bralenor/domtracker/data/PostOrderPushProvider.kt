/*
 * Declares one call that subscribes a push token to notifications for a placed order, identified
 * by its store order GUID and order type.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.SubscribePostOrderPushNotificationsMutation
import com.bralenor.domnetworksdk.graphql.model.type.OrderType
import com.bralenor.domnetworksdk.provider.NetworkResult

internal interface PostOrderPushProvider {
    suspend fun subscribePostOrderPushNotifications(
        storeOrderGuid: String,
        pushToken: String,
        orderType: OrderType,
    ): NetworkResult<SubscribePostOrderPushNotificationsMutation.Data>
}
