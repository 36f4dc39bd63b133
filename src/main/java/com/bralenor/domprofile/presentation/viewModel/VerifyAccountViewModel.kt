/*
 * Drives a password re-entry screen for a customer whose email is already known. init stores the
 * validation rules and the incorrect-password text, then loads the email in the background. login
 * validates the password locally, marks the request as loading and blocks interaction, then calls
 * the sign-in use case and passes the result to the success or error handler. All screen state is
 * one VerifyAccountUIState in a StateFlow, replaced with copies. login relies on the email and
 * rules that init stores.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.SignInInput
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Responsibility: Manages the state and logic for the Verify Account screen.
 * This screen handles password verification for an existing customer.
 */
class VerifyAccountViewModel(
    private val customerUseCase: GetCustomerUseCase,
    private val signInUseCase: SignInUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    /**
     * Only this class writes the state; observers get the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(VerifyAccountUIState())
    val uiState: StateFlow<VerifyAccountUIState> = _uiState.asStateFlow()

    /**
     * Initializes the ViewModel state with password validation rules and the incorrect-password message,
     * then pre-fills the customer's email.
     */
    fun init(validation: List<Validation>, incorrectPasswordMessage: String) {
        // This replaces the whole state, so calling init again discards any earlier email, errors,
        // request state and lock flags.
        _uiState.value = VerifyAccountUIState(
            password = "",
            validations = validation,
            incorrectPasswordMessage = incorrectPasswordMessage
        )
        // The email arrives after init returns; a null customer info gives an empty email.
        viewModelScope.launch {
            val customerInfo = customerUseCase.getCustomerInfo()
            _uiState.value = _uiState.value.copy(email = customerInfo?.email.orEmpty())
        }
    }

    /**
     * Validates the password and, if valid, signs in with the captured email and password.
     */
    fun login() {
        validatePassword()
        // A failed rule stops here with no loading state, no blocking and no network call.
        if (_uiState.value.passwordError != null) return
        _uiState.update { it.copy(requestState = PresentationRequestState.Loading()) }
        // Interaction stays blocked until a result handler releases it, or permanently if the
        // account is locked.
        blockInteraction(true)

        // This runs on the class's own coroutine context, Dispatchers.IO by default, not on
        // viewModelScope.
        launch(coroutineContext) {
            // Email and password are read when the coroutine runs, and isVerifyAccount marks this
            // as a verification sign-in.
            val signInInput = SignInInput(
                _uiState.value.email,
                _uiState.value.password,
                isVerifyAccount = true
            )
            val loginResult = signInUseCase.login(signInInput)

            loginResult.toPresentationState(
                {
                    handleLoginSuccess(it)
                },
                { handleLoginError(it) }
            )
        }
    }

    fun onPasswordChanged(password: String) {
        _uiState.value = _uiState.value.copy(password = password)
    }

    fun onErrorMessageDismissed() {
        _uiState.update { it.copy(requestState = null) }
    }

    private fun handleLoginError(error: DOMHandlingError) {
        // This branch never calls blockInteraction(false), so a locked account keeps the screen
        // blocked.
        if (error.isAccountLocked()) {
            // A locked account keeps interaction blocked
            _uiState.update {
                it.copy(
                    accountLocked = true,
                    requestState = PresentationRequestState.Error(error)
                )
            }
        } else {
            var passwordError: GenericInputErrorInfo? = null
            // Only invalid-credentials errors put the incorrect-password message on the field;
            // other errors clear the field error and are reported through requestState alone.
            if (error.isInvalidCredentials()) {
                passwordError = GenericInputErrorInfo(
                    true,
                    errorMessage = _uiState.value.incorrectPasswordMessage
                )
            }
            _uiState.update {
                it.copy(passwordError = passwordError, requestState = PresentationRequestState.Error(error))
            }
            blockInteraction(false)
        }
    }

    private fun handleLoginSuccess(customer: CustomerInfo) {
        _uiState.update { it.copy(requestState = PresentationRequestState.Success(customer)) }
        blockInteraction(false)
    }

    /**
     * The email, validations, accountLocked and blockInteraction values are kept.
     */
    fun clearState() {
        _uiState.update {
            _uiState.value.copy(
                password = "",
                passwordError = null,
                requestState = null
            )
        }
    }

    /**
     * Stores whatever firstError returns for the current password, and login treats any non-null
     * result as a failure.
     */
    private fun validatePassword() {
        _uiState.value = _uiState.value.copy(
            passwordError = _uiState.value.validations.firstError(_uiState.value.password)
        )
    }

    fun blockInteraction(isInteractionBlocked: Boolean) {
        _uiState.value = _uiState.value.copy(blockInteraction = isInteractionBlocked)
    }

    override fun onCleared() {
        // Resets to a default state so observers do not see stale data.
        _uiState.value = VerifyAccountUIState()
        super.onCleared()
    }
}
