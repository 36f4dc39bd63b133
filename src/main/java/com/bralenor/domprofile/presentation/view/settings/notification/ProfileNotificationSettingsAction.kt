/*
 * Bundles the three callbacks for notification settings: two toggles receive their new checked
 * value, and one click takes no arguments.
 */
package com.bralenor.domprofile.presentation.view.settings.notification

data class ProfileNotificationSettingsAction(
    val onSpecialOfferAndDealsCheckedChange: (Boolean) -> Unit,
    val onPizzaTrackerCheckedChange: (Boolean) -> Unit,
    val onDeviceSettingsClicked: () -> Unit
)
