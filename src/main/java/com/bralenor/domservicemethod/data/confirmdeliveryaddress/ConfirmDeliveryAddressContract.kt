/*
 * Declares a contract that exposes five read-only state streams and takes input through a single
 * event entry point.
 */
package com.bralenor.domservicemethod.data.confirmdeliveryaddress

import com.bralenor.domservicemethod.data.ConfirmDeliveryAddressActionState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodNotificationState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodStoreState
import kotlinx.coroutines.flow.StateFlow

interface ConfirmDeliveryAddressContract {
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest state at once.
     */
    val notificationState: StateFlow<ConfirmServiceMethodNotificationState>
    val confirmServiceMethodStoreState: StateFlow<ConfirmServiceMethodStoreState>
    val buttonState: StateFlow<ConfirmServiceMethodButtonState>
    val futureTimeState: StateFlow<ConfirmServiceMethodFutureTimeState>
    val actionState: StateFlow<ConfirmDeliveryAddressActionState>
    /**
     * The only input path: callers send events here, because StateFlow gives them no way to set
     * state.
     */
    fun dispatch(event: ConfirmDeliveryAddressEvent)
}
