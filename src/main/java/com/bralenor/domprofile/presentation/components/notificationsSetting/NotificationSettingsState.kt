/*
 * Display state; isEnabled true by default, both toggles off by default.
 */
package com.bralenor.domprofile.presentation.components.notificationsSetting

data class NotificationSettingsState(
    val isEnabled: Boolean = true,
    val specialOfferAndDealsChecked: Boolean = false,
    val pizzaTrackerChecked: Boolean = false,
)
