/*
 * Events enter through dispatch, while future-time confirmation state is observed as a StateFlow.
 */
package com.bralenor.domservicemethod.data.ordersettings

import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import kotlinx.coroutines.flow.StateFlow

interface OrderSettingsContract {
    fun dispatch(event: OrderSettingsEvent)
    val futureTimeState: StateFlow<ConfirmServiceMethodFutureTimeState>
}
