package com.bralenor.domcommons.presentation.locator

/**
 * Locator actions.
 *
 * @property onLocatedClick action to perform when the user is located.
 * @property onNonLocatedClick action to perform when the user is not located.
 */
data class LocatorAction(
    val onLocatedClick: (() -> Unit)? = null,
    val onNonLocatedClick: (() -> Unit)? = null,
)
