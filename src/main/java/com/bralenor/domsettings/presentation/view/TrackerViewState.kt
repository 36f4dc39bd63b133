/*
 * Immutable UI state with one flag saying whether the top bar is shown.
 */
package com.bralenor.domsettings.presentation.view

data class TrackerViewState(
    val showTopBar: Boolean
)
