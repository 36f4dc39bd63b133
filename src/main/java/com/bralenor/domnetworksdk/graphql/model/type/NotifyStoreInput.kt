/*
 * Groups a store alert's type, store number, cart id and platform.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class NotifyStoreInput(
    val alertType: NotifyStoreActions,
    val storeNumber: String,
    val cartId: String,
    val platform: String,
)
