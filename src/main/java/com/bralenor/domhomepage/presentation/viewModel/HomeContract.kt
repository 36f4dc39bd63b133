package com.bralenor.domhomepage.presentation.viewModel

import com.bralenor.domcommons.presentation.state.NotificationPermissionState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeActionState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeBackgroundState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeCardState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeHeaderState
import kotlinx.coroutines.flow.StateFlow

/**
 * Defines the contract for the Home screen.
 * This interface declares the state holders and the event entry point of the home screen.
 */
interface HomeContract {
    /**
     * State of the header component of the home screen.
     */
    val headerState: StateFlow<HomeHeaderState>

    /**
     * State of the card component of the home screen.
     */
    val cardState: StateFlow<HomeCardState>

    /**
     * State of the background of the home screen.
     */
    val backgroundState: StateFlow<HomeBackgroundState>

    /**
     * State of the action buttons of the home screen.
     */
    val actionState: StateFlow<HomeActionState>

    /**
     * State of the notification permission request.
     */
    val notificationPermissionState: StateFlow<NotificationPermissionState>

    /**
     * Processes a received event from the home screen.
     *
     * @param event A HomeEvent object representing the user action or system event.
     */
    fun dispatch(event: HomeEvent)
}
