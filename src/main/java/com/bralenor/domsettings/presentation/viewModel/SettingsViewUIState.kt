/*
 * Settings screen state; every flag starts false and userName null until SettingsViewModel copies
 * in changes.
 */
package com.bralenor.domsettings.presentation.viewModel

data class SettingsViewUIState(
    val isUserLoggedIn: Boolean = false,
    val userName: String? = null,
    val showErrorMessage: Boolean = false,
    val showLanguageSwitcher: Boolean = false,
    val showLanguageSwitcherDialog: Boolean = false
)
