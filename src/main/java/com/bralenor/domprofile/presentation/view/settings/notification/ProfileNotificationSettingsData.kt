/*
 * Holds five boolean notification settings flags, and each one defaults to false.
 */
package com.bralenor.domprofile.presentation.view.settings.notification

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Has the same fields as ProfileNotificationSettingsUIState, but here notificationSettingEnabled
 * also starts as false.
 */
@ExcludeFromJacocoGeneratedReport
data class ProfileNotificationSettingsData(
    val showDeviceSettings: Boolean = false,
    val deviceSettingsEnabled: Boolean = false,
    val specialOfferAndDealsChecked: Boolean = false,
    val pizzaTrackerChecked: Boolean = false,
    val notificationSettingEnabled: Boolean = false
)
