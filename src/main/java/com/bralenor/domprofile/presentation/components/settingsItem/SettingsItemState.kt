/*
 * Data for SettingsItem: the icon drawable id, the title text and a test tag for each element.
 */
package com.bralenor.domprofile.presentation.components.settingsItem

data class SettingsItemState(
    val icon: Int,
    val title: String,
    val titleTag: String,
    val iconTag: String,
    val toggleTag: String
)
