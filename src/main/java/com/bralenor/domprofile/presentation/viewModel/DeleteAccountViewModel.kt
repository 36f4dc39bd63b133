/*
 * Drives the delete-account screen through a single UI state flow. Field validations run as
 * coroutines after an optional delay, and each one merges its field's error into the state's error
 * map. confirmDeleteAccount records the click and runs every field's validation. It stops if the
 * state says the account cannot be deleted. Otherwise it sets Loading and maps the use case result
 * to Success or Error, which dismissToast later clears.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domprofile.domain.usecase.DeleteAccountUseCase
import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DeleteAccountViewModel(
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {
    /**
     * Latest validation job per field; each new trigger replaces the stored entry for that field.
     */
    private val fieldValidationJobs: MutableMap<DeleteAccountValidationType, Job> = mutableMapOf()
    private val _uiState: MutableStateFlow<DeleteAccountUIState> =
        MutableStateFlow(DeleteAccountUIState())
    val uiState: StateFlow<DeleteAccountUIState> =
        _uiState.asStateFlow()

    /**
     * Replaces the whole state at once, unlike the update calls below, which transform the current
     * value.
     */
    fun updateState(state: DeleteAccountUIState) {
        _uiState.value = state
    }

    fun autofillPassword(password: String) {
        updateState(_uiState.value.copy(password = password))
        // Skips the usual validation delay, so the autofilled password is checked at once.
        triggerAsyncValidation(DeleteAccountValidationType.PASSWORD, PresentationUtils.NO_DELAY)
    }

    fun triggerAsyncValidation(
        field: DeleteAccountValidationType,
        delayTime: Long = PresentationUtils.VALIDATION_DELAY
    ) {
        // With the default VALIDATION_DELAY each call waits before validating; callers passing
        // NO_DELAY validate as soon as the coroutine runs.
        fieldValidationJobs[field] = launch(coroutineContext) {
            delay(delayTime)
            // update may rerun this lambda if the state changed meanwhile, so the error map is
            // rebuilt from the latest state each time.
            _uiState.update { state ->
                val errors = state.errorInfo.toMutableMap()
                // A null result from validateFields is stored as a default GenericInputErrorInfo,
                // so any earlier error for this field is overwritten rather than kept.
                errors[field] = state.validateFields(field)
                    ?: GenericInputErrorInfo()
                state.copy(errorInfo = errors)
            }
        }
    }

    /**
     * The validations are launched asynchronously and only update the shown errors; canDeleteAccount
     * is computed from the password whenever the state is built, so it already matches the input.
     */
    private fun anyFieldIsInvalid(): Boolean {
        // Make sure all the validation jobs are triggered
        DeleteAccountValidationType.entries.forEach { field ->
            triggerAsyncValidation(field = field, delayTime = PresentationUtils.NO_DELAY)
        }
        return !_uiState.value.canDeleteAccount
    }

    fun confirmDeleteAccount(clickLabel: String) {
        // Tracked before validation, so the click is reported even when no request is sent.
        trackItemClick(clickLabel)
        if (anyFieldIsInvalid()) return

        // Set before the coroutine starts, so the state shows Loading as soon as the click is
        // handled.
        _uiState.update { it.copy(requestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            // Read inside the coroutine, so the request uses whatever password the state holds
            // when it runs.
            val password = _uiState.value.password
            deleteAccountUseCase
                .invoke(password)
                .toPresentationState(
                    onSuccess = { isSuccess ->
                        if (isSuccess) {
                            _uiState.update { it.copy(requestState = PresentationRequestState.Success(Unit)) }
                        } else {
                            // A completed call that returns false is shown as an error carrying a
                            // default DOMHandlingError.
                            _uiState.update { it.copy(requestState = PresentationRequestState.Error(DOMHandlingError())) }
                        }
                    },
                    onError = { error ->
                        _uiState.update { it.copy(requestState = PresentationRequestState.Error(error)) }
                    }
                )
        }
    }

    fun dismissToast() {
        // Setting requestState to null removes any Loading, Success or Error value from the state.
        _uiState.update { it.copy(requestState = null) }
    }

    /**
     * Replaces the whole validations map, so fields missing from newValidations no longer have
     * rules in the state.
     */
    fun updateValidations(newValidations: Map<DeleteAccountValidationType, List<Validation>>) {
        _uiState.update {
            it.copy(validations = newValidations)
        }
    }

    fun trackItemClick(clickLabel: String) {
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, clickLabel)
    }
}
