/*
 * Describes how a carryout confirmation screen talks to its logic: events go in through one method
 * and results come back through several independent StateFlows, one for each part of the screen.
 * Each flow holds a current value, so new collectors get the latest state at once.
 */
package com.bralenor.domservicemethod.data.confirmcarryouttype

import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodNotificationState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodStoreState
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState
import kotlinx.coroutines.flow.StateFlow

interface ConfirmCarryoutTypeContract {
    /**
     * This is the single entry point for all events, and it returns nothing.
     */
    fun dispatch(event: ConfirmCarryoutTypeEvent)

    val state: StateFlow<ConfirmServiceMethodStoreState>
    val buttonState: StateFlow<ConfirmServiceMethodButtonState>
    /**
     * Holds one-off outcomes, and as a StateFlow it keeps the last outcome until it is replaced.
     */
    val actionState: StateFlow<ConfirmCarryoutTypeActionState>
    val confirmCarryoutTypeCarryoutMethodState: StateFlow<ConfirmCarryoutTypeCarryoutMethodState>
    val futureTimeState: StateFlow<ConfirmServiceMethodFutureTimeState>
    val notificationState: StateFlow<ConfirmServiceMethodNotificationState>
}
