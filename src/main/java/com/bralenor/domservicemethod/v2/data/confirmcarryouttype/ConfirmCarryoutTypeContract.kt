/*
 * Defines what the confirm-carryout screen observes and how it sends input: six StateFlow streams
 * each expose one part of the screen state, and every user event goes through dispatch.
 */
package com.bralenor.domservicemethod.v2.data.confirmcarryouttype

import kotlinx.coroutines.flow.StateFlow

interface ConfirmCarryoutTypeContract {
    val carryoutMethodState: StateFlow<ConfirmCarryoutTypeCarryoutMethodState>
    val state: StateFlow<ConfirmCarryoutTypeStoreLocationState>
    val futureTimeState: StateFlow<ConfirmCarryoutTypeFutureTimeState>
    val actionState: StateFlow<ConfirmCarryoutTypeActionState>
    val buttonState: StateFlow<ConfirmCarryoutTypeButtonState>
    val notificationState: StateFlow<ConfirmCarryoutTypeNotificationState>
    fun dispatch(event: ConfirmCarryoutTypeEvent)
}
