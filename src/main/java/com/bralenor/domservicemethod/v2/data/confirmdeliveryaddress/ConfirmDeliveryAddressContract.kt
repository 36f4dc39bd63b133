/*
 * Offers five StateFlows to read, and takes all input as events through dispatch.
 */
package com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress

import kotlinx.coroutines.flow.StateFlow

interface ConfirmDeliveryAddressContract {

    val state: StateFlow<*>
    val buttonState: StateFlow<*>
    val futureTimeState: StateFlow<*>
    val actionState: StateFlow<*>
    val notificationState: StateFlow<*>

    fun dispatch(event: ConfirmDeliveryAddressEvent)
}
