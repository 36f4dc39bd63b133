package com.bralenor.domcommons.presentation.locator

/**
 * Locator state.
 * This is the UI state of the Locator screen.
 *
 * @property from The origin of the locator screen.
 */
data class LocatorState(
    val from: LocatorOrigin? = null,
)
