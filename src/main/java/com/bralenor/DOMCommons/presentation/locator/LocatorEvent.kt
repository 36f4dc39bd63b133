package com.bralenor.domcommons.presentation.locator

/**
 * Locator events sent to the locator view-model.
 */
sealed class LocatorEvent {
    /**
     * On resume should be called when the screen is resumed.
     */
    object OnResume : LocatorEvent()
}
