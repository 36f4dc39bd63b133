/*
 * UI state for the settings screen; full-screen mode is off unless set.
 */
package com.bralenor.domsettings.domain

data class SettingsViewUiData(
    val isFullScreenMode: Boolean = false
)
