/*
 * Callbacks NotificationSettings invokes with each row's new checked value while enabled.
 */
package com.bralenor.domprofile.presentation.components.notificationsSetting

data class NotificationSettingsAction(
    val onSpecialOfferAndDealsCheckedChange: (Boolean) -> Unit,
    val onPizzaTrackerCheckedChange: (Boolean) -> Unit,
)
