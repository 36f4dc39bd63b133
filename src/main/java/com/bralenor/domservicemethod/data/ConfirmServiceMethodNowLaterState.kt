/*
 * Progress states with exactly three cases (Initial, Loading, Success), none carrying data or
 * representing failure.
 */
package com.bralenor.domservicemethod.data

sealed class ConfirmServiceMethodNowLaterState {
    data object Initial : ConfirmServiceMethodNowLaterState()
    data object Loading : ConfirmServiceMethodNowLaterState()

    data object Success : ConfirmServiceMethodNowLaterState()
}
