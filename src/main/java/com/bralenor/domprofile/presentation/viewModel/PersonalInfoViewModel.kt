/*
 * Backs a personal-info edit form. It loads the customer into a ProfileInfoFormState flow and
 * keeps a snapshot of the loaded state as the baseline for detecting edits. It validates fields in
 * launched coroutines and saves through the contact-info use case. UI edits arrive through
 * updateState and the autofill methods, which feed triggerAsyncValidation, while the exit and save
 * paths check the edit and validity flags before navigating. An exit held back by the
 * unsaved-changes dialog waits in pendingExit until the next customer reload finishes, then runs
 * on the main dispatcher.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.domain.usecase.UpdateContactInfoUseCase
import com.bralenor.domprofile.domain.usecase.featureflags.ChangeEmailAddressFeatureFlagUseCase
import com.bralenor.domprofile.presentation.state.ProfileInfoFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.UpdateValidationType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The class is its own CoroutineScope over the injected context, so the bare launch calls below
 * run there (IO by default). Navigation callbacks started from that work are switched to
 * mainDispatcher.
 */
class PersonalInfoViewModel(
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val updateContactInfoUseCase: UpdateContactInfoUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main,
    private val marketConfigRepository: MarketConfigRepository,
    private val formatPhoneNumberUseCase: FormatPhoneNumberUseCase,
    private val changeEmailAddressFeatureFlagUseCase: ChangeEmailAddressFeatureFlagUseCase,
) : ViewModel(), CoroutineScope {
    /**
     * Navigation deferred by onExitAttempt while the exit dialog is shown. onCancelExit clears it,
     * and the next reload in updatePreviousFormState takes it once.
     */
    private var pendingExit: (() -> Unit)? = null

    private val _profileInfoFormState = MutableStateFlow(ProfileInfoFormState())
    val profileInfoFormState: StateFlow<ProfileInfoFormState> =
        _profileInfoFormState.asStateFlow()

    /**
     * Holds the most recent validation job for each field; each trigger overwrites the entry for
     * its field.
     */
    private val fieldValidationJobs = mutableMapOf<UpdateValidationType, Job>()

    /**
     * Baseline taken after each customer load; checkForEdition compares the live state against it
     * to decide isEditing.
     */
    private val _previousFormState = MutableStateFlow(ProfileInfoFormState())

    /**
     * Also copied into the form state as emailChangeEnabled once the flag is read.
     */
    private val _changeEmailAddressEnabled = MutableStateFlow(false)
    val changeEmailAddressEnabled: StateFlow<Boolean> = _changeEmailAddressEnabled.asStateFlow()

    /**
     * The customer load and the flag check run in separate coroutines, so either may finish first;
     * each only touches its own fields through update.
     */
    init {
        updatePreviousFormState()
        checkChangeEmailAddressFeatureFlag()
    }

    /**
     * Launches an immediate validation for every UpdateValidationType, then returns the negation
     * of canSave as read from the state at the moment of return. The launched jobs write errorInfo
     * whenever they run.
     */
    private fun anyFieldIsInvalid(): Boolean {
        UpdateValidationType.entries.forEach { field ->
            triggerAsyncValidation(field, PresentationUtils.NO_DELAY)
        }
        return _profileInfoFormState.value.canSave.not()
    }

    private fun checkChangeEmailAddressFeatureFlag() {
        viewModelScope.launch(coroutineContext) {
            val isEnabled = changeEmailAddressFeatureFlagUseCase.isFeatureEnabled()
            _changeEmailAddressEnabled.value = isEnabled
            _profileInfoFormState.update { currentState ->
                currentState.copy(
                    emailChangeEnabled = isEnabled,
                )
            }
        }
    }

    /**
     * isEditing becomes true whenever isEqual against the baseline is false. The result is both
     * stored in the state and returned.
     */
    private fun checkForEdition(): Boolean {
        val isEditing = !_profileInfoFormState.value.isEqual(_previousFormState.value)
        _profileInfoFormState.update { currentState ->
            currentState.copy(
                isEditing = isEditing,
            )
        }
        return isEditing
    }

    /**
     * Resets the save request state and the error-toast flag after a save succeeds or an unchanged
     * form is confirmed.
     */
    private fun clearStates() {
        _profileInfoFormState.update { currentState ->
            currentState.copy(
                updateProfileRequestState = null,
                showErrorToast = false,
            )
        }
    }

    private suspend fun getCustomer(): CustomerInfo? {
        return customerInfoInteractor.getCustomerInfo()
    }

    private fun updatePreviousFormState() {
        val firstName = ""
        val lastName = ""
        val userEmail = ""
        val phoneNumber = ""
        // The market phone mask is used only when it is non-null and non-empty. For example, null
        // or "" gives PHONE_NUMBER, while any other string gives Custom with that string.
        val phoneMask: GenericInputMask =
            marketConfigRepository.phoneMask().takeIf { it.isNullOrEmpty().not() }
                ?.let { GenericInputMask.Custom(it) }
                ?: GenericInputMask.PHONE_NUMBER
        // When the customer is null, the form is left untouched, but the snapshot below is still
        // taken from it.
        launch(coroutineContext) {
            val customer = getCustomer()
            if (customer != null) {
                // Missing names or email fall back to empty strings. An absent phone sends the
                // empty string through formatPhoneNumberUseCase.
                _profileInfoFormState.update { currentState ->
                    currentState.copy(
                        firstName = customer.firstName ?: firstName,
                        lastName = customer.lastName ?: lastName,
                        email = customer.email ?: userEmail,
                        phoneNumber = formatPhoneNumberUseCase(customer.phone ?: phoneNumber),
                        phoneMask = phoneMask,
                    )
                }
            }
            // The snapshot is taken after the update, so a freshly loaded form compares equal to
            // its baseline and isEditing stays false until something changes.
            _previousFormState.value = profileInfoFormState.value

            // The deferred exit is taken and cleared before it is invoked, so it runs at most once
            // per deferral.
            val exitFunction = pendingExit
            pendingExit = null

            withContext(mainDispatcher) { exitFunction?.invoke() }
        }
    }

    /**
     * Autofilled values are validated at once with NO_DELAY instead of the default validation
     * delay. The other autofill methods follow the same pattern.
     */
    fun autofillEmail(email: String) {
        _profileInfoFormState.update { currentState ->
            currentState.copy(email = email)
        }
        triggerAsyncValidation(UpdateValidationType.EMAIL, PresentationUtils.NO_DELAY)
    }

    fun autofillFirstName(firstName: String) {
        _profileInfoFormState.update { currentState ->
            currentState.copy(firstName = firstName)
        }
        triggerAsyncValidation(UpdateValidationType.FIRST_NAME, PresentationUtils.NO_DELAY)
    }

    fun autofillLastName(lastName: String) {
        _profileInfoFormState.update { currentState ->
            currentState.copy(lastName = lastName)
        }
        triggerAsyncValidation(UpdateValidationType.LAST_NAME, PresentationUtils.NO_DELAY)
    }

    fun autofillPhoneNumber(phoneNumber: String) {
        _profileInfoFormState.update { currentState ->
            currentState.copy(
                phoneNumber = phoneNumber,
            )
        }
        triggerAsyncValidation(UpdateValidationType.PHONE_NUMBER, PresentationUtils.NO_DELAY)
    }

    /**
     * Dropping the deferred navigation means a later reload will not navigate back.
     */
    fun onCancelExit() {
        pendingExit = null
        _profileInfoFormState.update { currentState ->
            currentState.copy(
                showExitDialog = false,
            )
        }
    }

    /**
     * Confirming discards the edits by reloading the customer. The stored navigation then runs
     * after the reload and the new snapshot.
     */
    fun onConfirmExit() {
        _profileInfoFormState.update { currentState ->
            currentState.copy(
                showExitDialog = false,
            )
        }
        updatePreviousFormState()
    }

    fun onConfirmUpdate(
        navigateToConfirmUpdate: () -> Unit,
        navigateBack: () -> Unit,
    ) {
        // Leaves without navigating when anyFieldIsInvalid reports the form cannot be saved.
        if (anyFieldIsInvalid()) return
        // editingForm is true when isEditing is false, meaning the last checkForEdition found no
        // differences. In that case the method leaves, reloads and clears instead of going to
        // confirmation.
        val editingForm = _profileInfoFormState.value.isEditing.isFalse()
        if (editingForm) {
            navigateBack()
            updatePreviousFormState()
            clearStates()

            return
        } else {
            navigateToConfirmUpdate()
        }
    }

    fun onExitAttempt(navigateBack: () -> Unit) {
        // Recomputes isEditing here, so the decision uses the current form rather than a stale
        // flag.
        val hasChangesOnForm = checkForEdition()
        when {
            hasChangesOnForm -> {
                _profileInfoFormState.update { currentState ->
                    currentState.copy(
                        showExitDialog = true,
                    )
                }
                pendingExit = navigateBack
            }

            else -> {
                navigateBack()
            }
        }
    }

    /**
     * The state goes to Loading, the use-case result is mapped into updateProfileRequestState, and
     * then the flow branches on success or error.
     */
    fun onSavePersonalInfo(navigateBack: () -> Unit) {
        launch(coroutineContext) {
            _profileInfoFormState.update { currentState ->
                currentState.copy(
                    updateProfileRequestState = PresentationRequestState.Loading(),
                )
            }
            // Built from the state read after Loading is set, so the input reflects the form as it
            // stands when the save starts.
            val input = profileInfoFormState.value.toUpdateContactInfoInput()

            val result = updateContactInfoUseCase.updateContactInfo(input)
            _profileInfoFormState.update {
                it.copy(
                    updateProfileRequestState = result.toPresentationState {},
                )
            }
            when (result) {
                is DomainResult.Success -> {
                    // On success, navigation happens first on the main thread. The reload then
                    // rebaselines the form, and clearStates drops the request state and toast
                    // flag.
                    withContext(mainDispatcher) { navigateBack() }
                    updatePreviousFormState()
                    clearStates()
                }

                is DomainResult.Error -> {
                    // Sets the error request state again together with showErrorToast, so both
                    // land in a single update.
                    _profileInfoFormState.update { currentState ->
                        currentState.copy(
                            updateProfileRequestState = result.toPresentationState {},
                            showErrorToast = true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Waits delayTime, which defaults to VALIDATION_DELAY, then writes this field's result into
     * errorInfo. Jobs for different fields update the state independently.
     */
    fun triggerAsyncValidation(
        field: UpdateValidationType,
        delayTime: Long = PresentationUtils.VALIDATION_DELAY,
    ) {
        fieldValidationJobs[field] =
            launch(coroutineContext) {
                delay(delayTime)
                _profileInfoFormState.update { currentState ->
                    currentState.copy(
                        errorInfo =
                            currentState.errorInfo.toMutableMap().apply {
                                // A null from validateFields is stored as a default
                                // GenericInputErrorInfo. The map is copied first, so earlier state
                                // values keep their own map.
                                this[field] =
                                    currentState.validateFields(field) ?: GenericInputErrorInfo()
                            },
                    )
                }
            }
    }

    /**
     * Replaces the whole form state with the UI's copy, then recomputes isEditing against the
     * baseline.
     */
    fun updateState(state: ProfileInfoFormState) {
        _profileInfoFormState.value = state
        checkForEdition()
    }

    /**
     * Only the rule map is replaced. Existing errorInfo entries stay until the next validation for
     * each field runs.
     */
    fun updateValidations(newValidations: Map<UpdateValidationType, List<Validation>>) {
        _profileInfoFormState.update { currentState ->
            currentState.copy(
                validations = newValidations,
            )
        }
    }
}
