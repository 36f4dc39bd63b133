/*
 * Holds a store alert's type, store number, action tracker and platform.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class NotifyStoreInputV2(
    val alertType: NotifyStoreActions,
    val storeNumber: String,
    val actionTracker: String,
    val platform: String,
)
