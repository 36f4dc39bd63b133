/*
 * Input that ties one store order to a push token and an order type.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class PostOrderPushSubscriptionInput(
    val storeOrderGuid: String,
    val pushToken: String,
    val orderType: OrderType,
)
