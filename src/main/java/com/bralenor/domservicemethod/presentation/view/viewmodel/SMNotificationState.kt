/*
 * Models one-off notifications for the screen: a message with primary and secondary texts, or a
 * generic error toast.
 */
package com.bralenor.domservicemethod.presentation.view.viewmodel

sealed class SMNotificationState {
    data class DealInvalidServiceMethod(
        val message: String,
        val primary: String,
        val secondary: String
    ) : SMNotificationState()

    data object ShowToastGenericError : SMNotificationState()
}
