/*
 * Drives a reset-password form: the whole form lives in one StateFlow, gets its validation rules
 * on creation, is checked field by field in coroutines after an optional delay, and sends the
 * reset email through the use case. onSendEmail first launches a validation for every
 * ValidationType, then gates on canSendEmail in the current state, marks the request Loading and
 * launches the use case call, storing its mapped result. Every change replaces the state with a
 * copy of SendResetPasswordFormState, so collectors always receive a whole new value.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domprofile.domain.usecase.SendResetPasswordUseCase
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.ValidationType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SendResetPasswordViewModel(
    private val sendResetPasswordUseCase: SendResetPasswordUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    private val _forgetPasswordFormState: MutableStateFlow<SendResetPasswordFormState> =
        MutableStateFlow(SendResetPasswordFormState())
    val forgetPasswordFormState: StateFlow<SendResetPasswordFormState> =
        _forgetPasswordFormState.asStateFlow()
    /**
     * Holds the most recently launched validation job per field; a new trigger for the same field
     * replaces its entry.
     */
    private val fieldValidationJobs = mutableMapOf<ValidationType, Job>()

    init {
        setupValidations()
    }

    /**
     * Launches a no-delay validation for each ValidationType, then returns true when canSendEmail
     * is false in the state read at that moment.
     */
    private fun anyFieldIsInvalid(): Boolean {
        ValidationType.values().forEach { validationType ->
            triggerAsyncValidation(validationType, PresentationUtils.NO_DELAY)
        }
        return !_forgetPasswordFormState.value.canSendEmail
    }

    fun onSendEmail() {
        // Returns before any state change when the form cannot send, so the request state keeps
        // its previous value.
        if (anyFieldIsInvalid()) return
        _forgetPasswordFormState.update {
            it.copy(
                sendEmailRequestState = PresentationRequestState.Loading()
            )
        }
        launch(coroutineContext) {
            val updateProfileResult =
                sendResetPasswordUseCase.resetPassword(forgetPasswordFormState.value.email)
            // sendEmailFinished becomes true only when the mapped result is Success; any other
            // outcome sets it false.
            val updateProfileState = updateProfileResult.toPresentationState { }
            _forgetPasswordFormState.update {
                it.copy(
                    sendEmailRequestState = updateProfileState,
                    sendEmailFinished = updateProfileState is PresentationRequestState.Success
                )
            }
        }
    }

    /**
     * Runs from init so the form carries its rules before any field is checked; calling it again
     * replaces them.
     */
    fun setupValidations() {
        _forgetPasswordFormState.update {
            it.copy(
                validations = PresentationUtils.sendResetPasswordValidations()
            )
        }
    }

    fun triggerAsyncValidation(
        field: ValidationType,
        delayTime: Long = PresentationUtils.VALIDATION_DELAY,
    ) {
        fieldValidationJobs[field] = launch(coroutineContext) {
            delay(delayTime)
            _forgetPasswordFormState.update { formState ->
                val mutableErrors = formState.errorInfo.toMutableMap()
                // A null from validateFields is stored as a default GenericInputErrorInfo, so each
                // checked field keeps an entry in errorInfo.
                mutableErrors[field] =
                    formState.validateFields(field)
                        ?: GenericInputErrorInfo()
                formState.copy(
                    errorInfo = mutableErrors
                )
            }
        }
    }

    fun updateState(state: SendResetPasswordFormState): Boolean {
        _forgetPasswordFormState.value = state
        return true
    }
}
