package com.bralenor.domservicemethod.presentation.view.viewmodel

import kotlinx.coroutines.flow.StateFlow

/**
 * Contract interface defining the MVI flow for the Service Method feature.
 *
 * This interface declares:
 * - The available events: [SMEvent]
 * - The composed UI state: [SMPageState]
 * - The notification state flow: [SMNotification]
 * - The [dispatch] entry point for events
 */
interface SMContract {
    /**
     * Being a StateFlow, it always holds a current page state, and a new collector gets it
     * straight away.
     */
    val state: StateFlow<SMPageState>

    /**
     * UI notifications state.
     */
    val notificationState: StateFlow<SMNotification>

    /**
     * Events go in through this single entry point.
     */
    fun dispatch(event: SMEvent)
}
