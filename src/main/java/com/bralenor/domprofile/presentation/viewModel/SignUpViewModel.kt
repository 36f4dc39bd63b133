/*
 * Drives a sign-up form: it holds the form in one state flow and the strict password checklist in
 * another, and fills in each field's errors from coroutines launched on the view model's own
 * scope. Setup runs first, through setupInitialState or setupSimplifiedSignUpData. It copies
 * market settings, the phone mask and the password policy into the form state, and the later
 * validations read them there. Autofill and trigger methods write a field, then launch a job that
 * stores that field's error in the shared state. signUp validates every field at once, marks the
 * request as loading, calls the sign-up use case in the background and maps its result back into
 * the form state.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.models.isRegular
import com.bralenor.domcommons.domain.models.isStrict
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.passwordPolicy.GetPasswordPolicyUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.presentation.components.strictPassword.validation.StrictPasswordFactory
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpData
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.SignUpValidationFactory
import com.bralenor.domprofile.presentation.utils.ValidationType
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

/**
 * The view model is its own CoroutineScope, so every launch below runs on the given context, which
 * is Dispatchers.IO by default; each write goes through StateFlow.update, which applies the change
 * atomically.
 */
class SignUpViewModel(
    internal val signUpCustomerUseCase: SignUpCustomerUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val cmsMarketImageUseCase: CMSMarketImageUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    private val getPasswordPolicyUseCase: GetPasswordPolicyUseCase,
    private val formatPhoneNumberUseCase: FormatPhoneNumberUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    /**
     * Shared by every validation job and by signUp; the UI reads it through signUpFormState.
     */
    internal val _signUpFormState = MutableStateFlow(SignUpFormState())
    /**
     * Holds the strict password requirements, each carrying its own errorInfo.
     */
    private val _strictPasswordState = MutableStateFlow(StrictPasswordState())
    /**
     * Keeps the most recent job per field: a new launch replaces the stored reference, and the
     * strict password job is stored under the same PASSWORD key as the plain password check.
     */
    private val fieldValidationJobs: MutableMap<ValidationType, Job> = mutableMapOf()

    /**
     * Runs every field check and the strict password check with no delay, so their errors reach
     * the state for display, then reports invalid whenever canSignUp is false for the current form
     * state.
     */
    private fun anyFieldIsInvalid(): Boolean {
        ValidationType.entries.forEach { triggerAsyncValidation(it, PresentationUtils.NO_DELAY) }
        triggerAsyncStrictPasswordValidation()
        return !_signUpFormState.value.canSignUp()
    }

    private fun setupFormValidations() {
        // A market mask is used only when it is neither null nor empty, so both null and "" fall
        // back to the default PHONE_NUMBER mask.
        val mask =
            marketConfigRepository.phoneMask().takeIf { !it.isNullOrEmpty() }
                ?.let { GenericInputMask.Custom(it) }
                ?: GenericInputMask.PHONE_NUMBER
        val policy = getPasswordPolicyUseCase.invoke()
        // The mask and policy are always copied into the form state; the strict requirements and
        // validations are added only when the policy is strict.
        _signUpFormState.update { it.copy(phoneMask = mask, passwordPolicy = policy) }
        if (policy.isStrict()) {
            // The strict check below only remaps entries already in this list, so it has nothing
            // to mark until the requirements are seeded here.
            _strictPasswordState.update { it.copy(requirements = StrictPasswordFactory.requirements()) }
            _signUpFormState.update {
                it.copy(
                    strictPasswordValidation = StrictPasswordFactory.validations(),
                )
            }
        }
        // The resolved mask is passed in directly. Without it, updateValidations would fall back
        // to the state's own mask.
        updateValidations(_signUpFormState.value.password, mask.mask)

    }

    /**
     * Does nothing when the result has no customer; otherwise it always tracks account creation
     * and also tracks the email subscription only when the customer's emailOptIn is true.
     */
    internal fun trackAccountCreatedAndSubscribeToEmail(signUpResult: SignUpResult) {
        signUpResult.customer?.apply {
            analyticsInteractor.trackAccountCreated()
            if (emailOptIn.isTrue()) {
                analyticsInteractor.trackSubscribeToEmail()
            }
        }
    }

    /**
     * Each autofill method sets one field and validates it with NO_DELAY instead of the default
     * VALIDATION_DELAY.
     */
    fun autofillConfirmPassword(confirmPassword: String) {
        _signUpFormState.update { it.copy(confirmPassword = confirmPassword) }
        triggerAsyncValidation(
            field = ValidationType.CONFIRM_PASSWORD,
            delayTime = PresentationUtils.NO_DELAY,
        )
    }

    fun autofillEmail(email: String) {
        _signUpFormState.update { it.copy(email = email) }
        triggerAsyncValidation(
            field = ValidationType.EMAIL,
            delayTime = PresentationUtils.NO_DELAY,
        )
    }

    fun autofillFirstName(firstName: String) {
        _signUpFormState.update { it.copy(firstName = firstName) }
        triggerAsyncValidation(
            field = ValidationType.FIRST_NAME,
            delayTime = PresentationUtils.NO_DELAY,
        )
    }

    fun autofillLastName(lastName: String) {
        _signUpFormState.update { it.copy(lastName = lastName) }
        triggerAsyncValidation(
            field = ValidationType.LAST_NAME,
            delayTime = PresentationUtils.NO_DELAY,
        )
    }

    fun autofillPassword(password: String) {
        _signUpFormState.update { it.copy(password = password) }
        triggerAsyncValidation(
            field = ValidationType.PASSWORD,
            delayTime = PresentationUtils.NO_DELAY,
        )
        // A password change also refreshes the strict requirement checklist.
        triggerAsyncStrictPasswordValidation()
    }

    fun autofillPhoneNumber(phoneNumber: String) {
        _signUpFormState.update { it.copy(phoneNumber = phoneNumber) }
        triggerAsyncValidation(
            field = ValidationType.PHONE_NUMBER,
            delayTime = PresentationUtils.NO_DELAY,
        )
    }

    val signUpFormState: StateFlow<SignUpFormState> = _signUpFormState.asStateFlow()

    val strictPasswordState: StateFlow<StrictPasswordState> =
        _strictPasswordState.asStateFlow()

    fun onTrackElementClicked(selectedLabel: String) {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = selectedLabel,
        )
    }

    /**
     * When the market requires an explicit choice, emailOptIn is left null so the user must pick;
     * otherwise it is preset to true. The other fields are kept through copy.
     */
    fun setupInitialState() {
        val comicUrl = cmsMarketImageUseCase.rewardLogoBlue()
        val isFormOptInRequired = marketConfigRepository.requiresEmailOptInSelection()
        _signUpFormState.update {
            it.copy(
                emailOptIn = if (isFormOptInRequired) null else true,
                requiresEmailOptInSelection = isFormOptInRequired,
                imagePath = comicUrl,
            )
        }
        setupFormValidations()
    }

    fun setupSimplifiedSignUpData(data: SimplifiedSignUpData) {
        // Starts a fresh form filled only with the simplified sign-up data
        _signUpFormState.update {
            SignUpFormState(
                firstName = data.firstName,
                lastName = data.lastName,
                phoneNumber = formatPhoneNumberUseCase(data.phoneNumber),
                email = data.email,
                orderId = data.orderId,
                emailOptIn = true,
            )
        }
        // setupInitialState then applies the market rule, so the emailOptIn = true set above
        // survives only when no explicit choice is required; a market that requires one resets it
        // to null.
        setupInitialState()
    }

    fun signUp() {
        // An invalid form returns here before the loading state is set, so no request is made.
        if (anyFieldIsInvalid()) return

        // The loading state is set on the caller's thread before the launch, so it is visible
        // before the request starts.
        _signUpFormState.update {
            it.copy(
                signupRequestState = PresentationRequestState.Loading(),
            )
        }

        launch {
            // The input is built from whatever the state holds when the coroutine runs.
            val signUpInput = _signUpFormState.value.toSignUpInput()
            val domainState = signUpCustomerUseCase.signUp(signUpInput)
            // onSuccess tracks analytics and sets the congratulations flags and the claim message
            // before the request state is written below.
            val signUpState = domainState.toPresentationState(
                onSuccess = { result ->
                    trackAccountCreatedAndSubscribeToEmail(result)
                    _signUpFormState.update {
                        it.copy(
                            signupFinished = true,
                            showCongratulations = true,
                            signUpClaimMessage = result.signupClaimMessage,
                        )
                    }
                },
            )
            // signupFinished is recomputed here from the mapped state, so it ends true only for
            // Success and false for every other outcome, whatever onSuccess wrote.
            _signUpFormState.update {
                it.copy(
                    signupRequestState = signUpState,
                    signupFinished = signUpState is PresentationRequestState.Success,
                )
            }
        }
    }

    fun trackBottomSheetViewed(
        name: String,
        isDisplayed: Boolean = true,
    ) {
        // isDisplayed defaults to true, so callers that only pass a name report the sheet as
        // shown.
        analyticsInteractor.processBottomSheet(
            bottomSheetName = name,
            isBottomSheetVisible = isDisplayed,
        )
    }

    fun trackEmailOptIn(optedIn: Boolean) {
        // The tracked label depends only on the toggle's new value.
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = if (optedIn) {
                "E-mail Opt In Toggle ON"
            } else {
                "E-mail Opt In Toggle OFF"
            },
        )
    }

    fun triggerAsyncStrictPasswordValidation() {
        // A regular policy has no checklist, so nothing is launched.
        if(_signUpFormState.value.passwordPolicy.isRegular()) return
        fieldValidationJobs[ValidationType.PASSWORD] = launch {
            // Each requirement's errorInfo is recomputed with validatePassword for its type,
            // reading the form state at the moment the update runs.
            _strictPasswordState.update { currentState ->
                currentState.copy(
                    requirements = currentState.requirements.map {
                        it.copy(
                            errorInfo = _signUpFormState.value.validatePassword(it.type),
                        )
                    },
                )
            }
        }
    }

    /**
     * Waits delayTime before checking the field, so typed input is validated after a pause while
     * NO_DELAY callers get an immediate result.
     */
    fun triggerAsyncValidation(
        field: ValidationType,
        delayTime: Long = PresentationUtils.VALIDATION_DELAY,
    ) {
        fieldValidationJobs[field] = launch {
            delay(delayTime)
            _signUpFormState.update { currentState ->
                val updatedErrors = currentState.errorInfo.toMutableMap()
                // A null result becomes an empty GenericInputErrorInfo, which clears any earlier
                // error; a valid EMAIL, for example, leaves errorInfo[EMAIL] as an empty info, and
                // the other fields' entries stay untouched.
                updatedErrors[field] = currentState.validateFields(field) ?: GenericInputErrorInfo()
                currentState.copy(errorInfo = updatedErrors)
            }
        }
    }

    /**
     * Replaces the whole form state without running any validation and always returns true.
     */
    fun updateState(state: SignUpFormState): Boolean {
        _signUpFormState.value = state
        return true
    }

    /**
     * Stores the password and rebuilds the validation set from it, the current policy and the
     * mask; an explicit phoneMask wins, otherwise the state's own mask is used.
     */
    fun updateValidations(password: String, phoneMask: String? = null) {
        _signUpFormState.update { currentState ->
            currentState.copy(
                password = password,
                validations = SignUpValidationFactory.get(password, currentState.passwordPolicy, phoneMask ?: currentState.phoneMask.mask)
            )
        }
    }
}
