package com.bralenor.domservicemethod.data.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Represents the various notification states for the Order Settings screen.
 */
@ExcludeFromJacocoGeneratedReport
sealed class OrderSettingsNotificationState {

    /**
     * Indicates the initial state of the order settings notifications.
     */
    data object Initial : OrderSettingsNotificationState()

    /**
     * Indicates that a dialog should be shown for deals with invalid service methods.
     *
     * @property message The message to display in the dialog.
     * @property primary The text for the primary action button in the dialog.
     * @property secondary The text for the secondary action button in the dialog.
     */
    data class ShowDialogDealInvalidServiceMethod(
        val message: String,
        val primary: String,
        val secondary: String,
    ) : OrderSettingsNotificationState()

    /**
     * Indicates that a toast message with a generic error should be shown.
     *
     * @property message The error message to display in the toast.
     */
    data class ShowToastGenericError(
        val message: String,
    ) : OrderSettingsNotificationState()
}
