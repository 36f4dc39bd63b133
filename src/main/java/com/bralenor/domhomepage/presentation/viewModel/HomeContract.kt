package com.bralenor.domhomepage.presentation.viewModel

import kotlinx.coroutines.flow.a1

/**
 * Defines the contract for the Home screen.
 * This interface declares the state holders and the event entry point of the home screen.
 */
interface HomeContract {
    /**
     * State of the header component of the home screen.
     */
    val headerState: a1<HeaderDisplayState>

    /**
     * State of the card component of the home screen.
     */
    val cardState: a1<CardState>

    /**
     * State of the background of the home screen.
     */
    val backgroundState: a1<BackgroundState>

    /**
     * State of the action buttons of the home screen.
     */
    val actionState: a1<ActionState>

    /**
     * State of the notification permission request.
     */
    val notificationPermissionState: a1<NotificationPermissionState>

    /**
     * Processes a received event from the home screen.
     *
     * @param event A HomeEvent object representing the user action or system event.
     */
    fun dispatch(event: HomeEvent)
}
