/*
 * Waits delayTime milliseconds, then validates the phone number in the current state and stores
 * its error.
 */
package com.bralenor.domtracker.presentation.viewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun TrackerPageViewModel.awaitPhoneInfoAsyncValidation(delayTime: Long) {
    delay(delayTime)
    // State is read after the delay, so edits made in the meantime are the ones validated.
    _uiState.update { state ->
        state.copy(
            phoneInfoFormState = state.phoneInfoFormState.copy(
                phoneNumberError = state.phoneInfoFormState.validatePhoneNumber()
            )
        )
    }
}
