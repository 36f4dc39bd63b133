/*
 * Drives a reset-password form by keeping all of its data in one StateFlow of
 * ResetPasswordFormState that the UI observes. validateToken checks the link token first and
 * stores it only if it is accepted. updateValidations records the typed passwords and their rules,
 * and triggerAsyncValidation writes the matching per-field errors after a delay. onResetPassword
 * validates every field, then sends the password and stored token to the use case, and
 * dismissToast clears the flags that request outcomes leave behind.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.domain.usecase.ResetPasswordUseCase
import com.bralenor.domprofile.domain.usecase.ValidateResetPasswordTokenUseCase
import com.bralenor.domprofile.presentation.state.ResetPasswordFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.ResetPasswordValidationType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The class is its own CoroutineScope, and every launch here runs on this context, which defaults
 * to Dispatchers.IO.
 */
class ResetPasswordViewModel(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val validateResetPasswordTokenUseCase: ValidateResetPasswordTokenUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    private val _resetPasswordFormState = MutableStateFlow(ResetPasswordFormState())
    val resetPasswordFormState = _resetPasswordFormState.asStateFlow()

    /**
     * Holds the most recently launched validation job for each field, keyed by validation type.
     */
    private val fieldValidationJobs = mutableMapOf<ResetPasswordValidationType, Job>()

    /**
     * Starts a zero-delay validation job for every ResetPasswordValidationType, then returns the
     * inverse of canResetPassword as read from the state at that moment.
     */
    private fun anyFieldIsInvalid(): Boolean {
        ResetPasswordValidationType.entries.forEach {
            triggerAsyncValidation(it, PresentationUtils.NO_DELAY)
        }
        return !_resetPasswordFormState.value.canResetPassword
    }

    /**
     * Resets both request states to null and clears the error-toast and invalid-token flags, so a
     * shown outcome is not shown again.
     */
    fun dismissToast() {
        _resetPasswordFormState.update {
            it.copy(
                resetPasswordRequestState = null,
                validateTokenRequestState = null,
                shouldShowErrorToast = false,
                invalidToken = false,
            )
        }
    }

    fun onResetPassword() {
        // Returns without setting Loading or calling the use case when the form is not resettable.
        if (anyFieldIsInvalid()) return

        // Loading is set before launching, so observers see the request as pending right away; the
        // state returned by toPresentationState replaces it when the call ends.
        _resetPasswordFormState.update { it.copy(resetPasswordRequestState = PresentationRequestState.Loading()) }

        launch(coroutineContext) {
            val state = resetPasswordFormState.value
            resetPasswordUseCase.resetPassword(
                password = state.password,
                token = state.token
            ).toPresentationState { result ->
                _resetPasswordFormState.update {
                    // For example, a result whose resetPassword is false sets
                    // resetPasswordFinished to false and shows the error toast.
                    it.copy(
                        resetPasswordFinished = result.resetPassword,
                        shouldShowErrorToast = result.resetPassword.isFalse()
                    )
                }
            }.also { res ->
                _resetPasswordFormState.update { it.copy(resetPasswordRequestState = res) }
            }
        }
    }

    fun triggerAsyncValidation(
        field: ResetPasswordValidationType,
        delayTime: Long = PresentationUtils.VALIDATION_DELAY
    ) {
        // Each call replaces this field's entry in the map, and the check runs only after
        // delayTime, which is VALIDATION_DELAY unless a caller passes NO_DELAY.
        fieldValidationJobs[field] = launch(coroutineContext) {
            delay(delayTime)

            _resetPasswordFormState.update {
                val errors = it.errorInfo.toMutableMap().apply {
                    // When validateFields returns null, an empty GenericInputErrorInfo is stored
                    // instead, so a field that has been checked always has an entry.
                    this[field] = it.validateFields(field) ?: GenericInputErrorInfo()
                }

                it.copy(errorInfo = errors)
            }
        }
    }

    /**
     * Writes only the inputs and their rules; no validation runs until triggerAsyncValidation is
     * called.
     */
    fun updateValidations(
        password: String,
        confirmPassword: String,
        newValidations: Map<ResetPasswordValidationType, List<Validation>>
    ) = _resetPasswordFormState.update { state ->
        state.copy(
            password = password,
            confirmPassword = confirmPassword,
            validations = newValidations
        )
    }

    fun validateToken(token: String?) {
        // A null or empty token leaves the state unchanged: no Loading is set and no request is
        // made.
        if (!token.isNullOrEmpty()) {
            _resetPasswordFormState.update {
                it.copy(validateTokenRequestState = PresentationRequestState.Loading())
            }

            launch(coroutineContext) {
                validateResetPasswordTokenUseCase.invoke(token).toPresentationState(
                    onSuccess = { isValid ->
                        _resetPasswordFormState.update {
                            // A rejected token is stored as an empty string, so a later reset
                            // never sends it; success is recorded either way.
                            it.copy(
                                token = if (isValid) token else "",
                                invalidToken = !isValid,
                                validateTokenRequestState = PresentationRequestState.Success(Unit),
                            )
                        }
                    },
                    onError = { error ->
                        _resetPasswordFormState.update {
                            // A failed check also marks the token invalid and keeps the error in
                            // the request state.
                            it.copy(
                                invalidToken = true,
                                validateTokenRequestState = PresentationRequestState.Error(error)
                            )
                        }
                    }
                )
            }
        }
    }
}
