/*
 * Sealed set of notification states: nothing shown yet, a dialog holding a message with primary
 * and secondary texts, or a toast holding an error message.
 */
package com.bralenor.domservicemethod.data

sealed class ConfirmServiceMethodNotificationState {

    data object Initial : ConfirmServiceMethodNotificationState()

    data class ShowDialogDealInvalidServiceMethod(
        val message: String,
        val primary: String,
        val secondary: String,
    ) : ConfirmServiceMethodNotificationState()

    data class ShowToastGenericError(val message: String) : ConfirmServiceMethodNotificationState()
}
