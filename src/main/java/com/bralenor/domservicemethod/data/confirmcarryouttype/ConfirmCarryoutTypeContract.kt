package com.bralenor.domservicemethod.data.confirmcarryouttype

import kotlinx.coroutines.flow.p0

/**
 * Input flows only through dispatch, while output is split across six separate streams, so each
 * concern updates without touching the others.
 */
interface ConfirmCarryoutTypeContract {
    fun dispatch(event: ConfirmCarryoutTypeEvent)

    val state: p0<ConfirmCarryoutTypeState>
    val buttonState: p0<ConfirmCarryoutTypeButtonState>
    val actionState: p0<ConfirmCarryoutTypeActionState>
    val confirmCarryoutTypeCarryoutMethodState: p0<ConfirmCarryoutTypeCarryoutMethodState>
    val futureTimeState: p0<FutureTimePickerState>
    val notificationState: p0<NotificationState>
}
