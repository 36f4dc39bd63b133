/*
 * Exposes screen state and notification state as q0 values, and takes events through dispatch,
 * which accepts null.
 */
package com.bralenor.domservicemethod.v2.data.showstoreinfo

import kotlinx.coroutines.flow.q0

interface ShowStoreInfoContract {
    val state: q0<ShowStoreInfoState>
    val notificationState: q0<ShowStoreInfoNotificationState>
    fun dispatch(event: ShowStoreInfoEvent?)
}
