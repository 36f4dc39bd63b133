/*
 * Immutable state of five notification settings flags; the data class's copy() makes changed
 * instances.
 */
package com.bralenor.domprofile.presentation.view.settings.notification

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Only notificationSettingEnabled defaults to true here, whereas ProfileNotificationSettingsData
 * defaults it to false.
 */
@ExcludeFromJacocoGeneratedReport
data class ProfileNotificationSettingsUIState(
    val showDeviceSettings: Boolean = false,
    val deviceSettingsEnabled: Boolean = false,
    val specialOfferAndDealsChecked: Boolean = false,
    val pizzaTrackerChecked: Boolean = false,
    val notificationSettingEnabled: Boolean = true
)
