/*
 * Holds two independent flags: login status and whether the settings view is shown.
 */
package com.bralenor.dompiecraftdsm.components.userAccount

data class DOMUserAccountState(
    val isUserLoggedIn: Boolean,
    val isOnSettingsView: Boolean,
)
