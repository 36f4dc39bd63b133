/*
 * Pairs observable store-info state and notification flows with one entry point for dispatching
 * events.
 */
package com.bralenor.domservicemethod.data.showstoreinfo

import kotlinx.coroutines.flow.StateFlow

interface ShowStoreInfoContract {
    val state: StateFlow<ShowStoreInfoState?>
    val notificationState: StateFlow<ShowStoreInfoNotificationState>

    fun dispatch(event: ShowStoreInfoEvent)
}
