package com.bralenor.domcommons.presentation.locator

import kotlinx.coroutines.flow.StateFlow

/**
 * Base contract.
 * This is the base contract for the Locator view model.
 * Contract in context of this means that ViewModel is expected to implement the provided methods.
 *
 * @property uiState StateFlow of the locator UI state.
 */
interface LocatorContract {
    /**
     * Dispatch.
     * This is the method to send events to the view model.
     *
     * @param event The event to send.
     * @see LocatorEvent
     */
    fun dispatch(event: LocatorEvent)

    /**
     * UI state.
     * This is the provided StateFlow to the UI.
     *
     * @see LocatorUiState
     */
    val uiState: StateFlow<LocatorUiState>
}
