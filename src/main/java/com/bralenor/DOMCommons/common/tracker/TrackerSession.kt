/*
 * Declares the contract for a tracked order session: callers start or update it per order id with
 * a context, attach or detach surfaces as observers, forward app foreground and background
 * changes, and read the active order and details through state flows.
 */
package com.bralenor.domcommons.common.tracker

import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import kotlinx.coroutines.flow.StateFlow

interface TrackerSession {
    fun startOrUpdate(
        id: TrackerSessionId,
        context: TrackerSessionContext,
    )

    fun startFastMode()

    fun stop()

    fun attachObserver(surface: Surface)

    fun detachObserver(surface: Surface)

    val activeOrder: StateFlow<TrackerSessionId?>

    val details: StateFlow<DomainResult<OrderTrackerDetails>?>

    fun onAppForeground()

    fun onAppBackground()
}
