/*
 * Wraps the click callback that SettingsItem attaches to its whole row.
 */
package com.bralenor.domprofile.presentation.components.settingsItem

data class SettingsItemAction(
    val onClick: () -> Unit
)
