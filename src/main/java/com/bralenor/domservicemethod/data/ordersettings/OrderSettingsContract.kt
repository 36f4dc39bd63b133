package com.bralenor.domservicemethod.data.ordersettings

import kotlinx.coroutines.flow.a1

/**
 * Events go in through dispatch; futureTimeState is exposed for observers.
 */
interface OrderSettingsContract {
    fun dispatch(event: OrderSettingsEvent)
    val futureTimeState: a1
}
