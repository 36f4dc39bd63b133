package com.bralenor.domproduct.presentation.viewmodel.recentItems

import kotlinx.coroutines.flow.StateFlow

/**
 * Screen contract for recent items; state is exposed as read-only StateFlows and all input goes
 * through dispatch, so the UI never mutates state directly.
 */
interface RecentItemsContract {

    /**
     * Get the UI's notification state. Notification states are single-shot events that the UI must respond to.
     * It is the UI's responsibility to clear the state when it has been handled.
     */
    val notificationState: StateFlow<*>

    /**
     * Get the UI's action state. Action states are single-shot events that the UI must respond to.
     * It is the UI's responsibility to clear the state when it has been handled.
     */
    val actionState: StateFlow<*>

    /**
     * Get the UI's current state.
     */
    val recentItemsState: StateFlow<*>

    /**
     * Get the current sam's location
     */
    val samLocationState: StateFlow<*>

    /**
     * All [RecentItemsEvent]s must be dispatched through this method.
     */
    fun dispatch(event: RecentItemsEvent)

}
