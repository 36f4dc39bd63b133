/*
 * Initialize carries the id of the store to show, while ClearNotification carries no data.
 */
package com.bralenor.domservicemethod.v2.data.showstoreinfo

sealed class ShowStoreInfoEvent {
    data class Initialize(val storeId: String = ""): ShowStoreInfoEvent()
    data object ClearNotification: ShowStoreInfoEvent()
}
