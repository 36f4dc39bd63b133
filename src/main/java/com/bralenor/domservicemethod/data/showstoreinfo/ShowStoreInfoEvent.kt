/*
 * Defines the events passed to ShowStoreInfoContract.dispatch, one of which carries a store id.
 */
package com.bralenor.domservicemethod.data.showstoreinfo

sealed class ShowStoreInfoEvent {
    data class Initialize(val storeId: String = "") : ShowStoreInfoEvent()
    data object ClearNotification : ShowStoreInfoEvent()
}
