/*
 * Runs the sign-in screen: password sign-in, one-time-code sign-in (look up the masked phone,
 * choose SMS or email, enter the passcode) and a cooldown before a code can be resent. The form
 * lives in one StateFlow seeded from SavedStateHandle under "SignInFormState"; only
 * updateFormState and updateState write it back there. Each action first launches no-delay
 * validations for its fields, sets a Loading request state, then calls its use case in a coroutine
 * on coroutineContext and stores Success or Error. Screen changes go out as one-off
 * SignInNavigationEvent values on a SharedFlow, each emitted from its own viewModelScope
 * coroutine.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.domain.model.OTPType
import com.bralenor.domprofile.domain.usecase.FetchOTCMaskedPhoneUseCase
import com.bralenor.domprofile.domain.usecase.NotificationSettingsUseCase
import com.bralenor.domprofile.domain.usecase.RequestOneTimeCodeUseCase
import com.bralenor.domprofile.domain.usecase.SignInWithPasscodeUseCase
import com.bralenor.domprofile.domain.usecase.featureflags.OneTimePasswordFeatureFlagUseCase
import com.bralenor.domprofile.presentation.navigationEvents.SignInNavigationEvent
import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.SignInValidationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.TimeUnit

class SignInViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val signInUseCase: SignInUseCase,
    internal val signInWithPasscodeUseCase: SignInWithPasscodeUseCase,
    internal val fetchOTCMaskedPhoneUseCase: FetchOTCMaskedPhoneUseCase,
    private val notificationSettingsUseCase: NotificationSettingsUseCase,
    internal val requestOneTimeCodeUseCase: RequestOneTimeCodeUseCase,
    private val oneTimePasswordFeatureFlagUseCase: OneTimePasswordFeatureFlagUseCase,
    private val cmsMarketImageUseCase: CMSMarketImageUseCase,
    internal val marketConfigRepository: MarketConfigRepository,
    internal val analyticsInteractor: AnalyticsInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {
    /**
     * Job of the running countdown, kept so a restart or stopCountDown can cancel it;
     * stopCountDown sets it back to null.
     */
    private var countDownTimerJob: Job? = null
    /**
     * Seconds left before a code can be resent.
     */
    private val _countDownTimer = MutableStateFlow(RESEND_CODE_COOL_DOWN_TIME_IN_SECONDS)
    val countDownTimer: StateFlow<Int> = _countDownTimer.asStateFlow()

    /**
     * Restores the form when an earlier instance stored one under this key; otherwise starts from
     * the default form.
     */
    internal val _signInFormState = MutableStateFlow(
        savedStateHandle.get<SignInFormState>("SignInFormState") ?: SignInFormState(),
    )

    /**
     * Latest validation job per field; each trigger for a field replaces the earlier entry.
     */
    private val fieldValidationJobs = mutableMapOf<SignInValidationType, Job>()

    /**
     * Created with no replay and no buffer, so emit suspends until every active collector has
     * taken the event, and an event emitted while nothing collects is lost.
     */
    internal val _signInNavigationEvents = MutableSharedFlow<SignInNavigationEvent>()
    val signInNavigationEvents: SharedFlow<SignInNavigationEvent> =
        _signInNavigationEvents.asSharedFlow()

    val signInFormState: StateFlow<SignInFormState> = _signInFormState.asStateFlow()

    /**
     * Plain flag for the UI; this class only writes it, through setHideAlternativeSignInOptions.
     */
    private val _hideAlternativeSignInOptions = MutableStateFlow(false)
    val hideAlternativeSignInOptions: StateFlow<Boolean> =
        _hideAlternativeSignInOptions.asStateFlow()

    /**
     * Launches validation for each OTC field with no delay, then returns the negation of
     * canFetchOTC as held in the state at that moment.
     */
    private fun isAnyOTCFieldInvalid(): Boolean {
        SignInValidationType.otcValidationFields.forEach { signInValidationType ->
            triggerAsyncValidation(field = signInValidationType, delayTime = PresentationUtils.NO_DELAY)
        }
        return !_signInFormState.value.canFetchOTC
    }

    /**
     * Same pattern as isAnyOTCFieldInvalid, over the sign-in fields and canSignIn.
     */
    private fun isAnySignInFieldInvalid(): Boolean {
        SignInValidationType.signInValidationFields.forEach { signInValidationType ->
            triggerAsyncValidation(field = signInValidationType, delayTime = PresentationUtils.NO_DELAY)
        }
        return !_signInFormState.value.canSignIn
    }

    /**
     * Launches only the email validation with no delay and returns isEmailValid from the current
     * state.
     */
    private fun isEmailValid(): Boolean {
        triggerEmailAsyncValidation(PresentationUtils.NO_DELAY)
        return _signInFormState.value.isEmailValid
    }

    /**
     * Launches only the passcode validation with no delay and returns canSendOneTimePasscode from
     * the current state.
     */
    private fun isOneTimePasscodeValid(): Boolean {
        triggerOneTimePasscodeAsyncValidation(PresentationUtils.NO_DELAY)
        return _signInFormState.value.canSendOneTimePasscode
    }

    /**
     * Reads the tracker and marketing push settings and writes the same values back through the
     * use case; both sign-in paths call it after their result is handled, whatever the outcome.
     */
    internal suspend fun setPushOptInValues() {
        val trackerPushEnabled = notificationSettingsUseCase.isTrackerPushEnabled()
        val marketingPushEnabled = notificationSettingsUseCase.isMarketingPushEnabled()
        notificationSettingsUseCase.setTrackerPushEnabled(trackerPushEnabled)
        notificationSettingsUseCase.setMarketingPushEnabled(marketingPushEnabled)
    }

    // Persists the updated form so it can be restored from the saved state.
    private fun updateFormState(update: SignInFormState.() -> SignInFormState) {
        // Applies the edit atomically, then stores the resulting value so saved state matches the
        // flow.
        _signInFormState.update(update)
        savedStateHandle["SignInFormState"] = _signInFormState.value
    }

    /**
     * Autofill sets the value through updateFormState, so it is persisted, then validates it at
     * once instead of after VALIDATION_DELAY.
     */
    fun autofillEmail(email: String) {
        updateEmail(email)
        triggerEmailAsyncValidation(delayTime = PresentationUtils.NO_DELAY)
    }

    fun autofillOTCEmail(email: String) {
        updateOTCEmail(email)
        triggerAsyncValidation(field = SignInValidationType.OTCEMail, delayTime = PresentationUtils.NO_DELAY)
    }

    fun autofillPassword(password: String) {
        updatePassword(password)
        triggerPasswordAsyncValidation(delayTime = PresentationUtils.NO_DELAY)
    }

    /**
     * Replaces the whole form with a default SignInFormState; saved state keeps the last form
     * persisted through updateFormState or updateState.
     */
    fun clearAllState() {
        _signInFormState.update {
            SignInFormState()
        }
    }

    fun clearChooseOtpState() {
        _signInFormState.update { it.copy(chooseOtpRequestState = null) }
    }

    /**
     * Clears the typed passcode and its request result so the passcode step starts fresh.
     */
    fun clearEnterPasscodeState() {
        _signInFormState.update {
            it.copy(
                oneTimePasscode = "",
                signInWithPasscodeRequestState = null,
            )
        }
    }

    /**
     * Clears the passcode and the masked-phone result; the chosen OTP method and both emails stay.
     */
    fun clearState() {
        _signInFormState.update {
            it.copy(
                oneTimePasscode = "",
                maskedPhoneRequestState = null,
            )
        }
    }

    /**
     * Clears the three OTP-related request states together; signinRequestState is left as it is.
     */
    fun dismissErrorToast() {
        _signInFormState.update { state ->
            state.copy(
                signInWithPasscodeRequestState = null,
                chooseOtpRequestState = null,
                maskedPhoneRequestState = null,
            )
        }
    }

    fun dismissResetDialog() {
        _signInFormState.update { it.copy(showResetPasswordDialog = false) }
    }

    /**
     * Stops before any state change if an OTC field is invalid; otherwise marks the lookup Loading
     * and calls the use case with OTCEmail.
     */
    fun fetchOtcMaskedPhone() {
        if (isAnyOTCFieldInvalid()) {
            return
        }
        _signInFormState.update { it.copy(maskedPhoneRequestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            // On success the masked phone, the market's showOTCTextMe setting and Success are
            // written through updateState, which persists them, and only then is the choose-method
            // navigation emitted; on error only maskedPhoneRequestState changes.
            fetchOTCMaskedPhoneUseCase(_signInFormState.value.OTCEmail).toPresentationState(
                onSuccess = { otcResponse ->
                    updateState(
                        _signInFormState.value.copy(
                            maskedPhone = otcResponse.otcMaskedPhone,
                            showOTCTextMe = marketConfigRepository.showOTCTextMe(),
                            maskedPhoneRequestState = PresentationRequestState.Success(Unit),
                        ),
                    )

                    viewModelScope.launch {
                        // Emitted from viewModelScope so this coroutine does not wait on
                        // collectors.
                        _signInNavigationEvents.emit(SignInNavigationEvent.NavigateToChooseOTPMethod)
                    }
                },
                onError = { error ->
                    _signInFormState.update { it.copy(maskedPhoneRequestState = PresentationRequestState.Error(error)) }
                },
            )
        }
    }

    fun initializeLDFlags() {
        // Runs in viewModelScope with this class's context, so it ends with the ViewModel and runs
        // on IO by default.
        viewModelScope.launch(coroutineContext) {
            val enableOneTimePasswordFeature = oneTimePasswordFeatureFlagUseCase.isFeatureEnabled()
            // Stores the one-time-password flag and keeps rewardImagePath when it is already set,
            // asking the CMS use case for the takeover logo only when it is null.
            _signInFormState.update { state ->
                state.copy(
                    isOneTimePasswordFeatureEnabled = enableOneTimePasswordFeature,
                    rewardImagePath = state.rewardImagePath
                        ?: cmsMarketImageUseCase.signInTakeoverLogo(),
                )
            }
        }
    }

    fun onContinueClicked() {
        onSignIn()
    }

    /**
     * Gate, Loading, then login with input built from the form as it is when the coroutine runs.
     * On success the profile navigation is launched before signinRequestState becomes Success;
     * push opt-in values are written after either outcome.
     */
    fun onSignIn() {
        if (isAnySignInFieldInvalid()) {
            return
        }
        _signInFormState.update { it.copy(signinRequestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            val signInInput = _signInFormState.value.toSignInInput()
            signInUseCase.login(signInInput).toPresentationState(
                onSuccess = {
                    viewModelScope.launch {
                        _signInNavigationEvents.emit(SignInNavigationEvent.NavigateToProfile)
                    }
                    _signInFormState.update { state ->
                        state.copy(
                            signinRequestState = PresentationRequestState.Success(Unit),
                        )
                    }
                },
                onError = { error ->
                    _signInFormState.update { state ->
                        state.copy(
                            signinRequestState = PresentationRequestState.Error(error),
                        )
                    }
                },
            )

            setPushOptInValues()
        }
    }

    /**
     * Sets signinRequestState back to null, the value it has before any attempt.
     */
    fun resetSignInAttempt() {
        _signInFormState.update { it.copy(signinRequestState = null) }
    }

    /**
     * Sends chosenOTPMethod's value as type, null when no method was chosen. On success it tracks
     * SMS opt-in or email subscription by method, clears both button spinners, stores Success
     * through updateState and then navigates to passcode entry; on error it clears the spinners
     * and stores the Error.
     */
    fun sendChooseOTPMethod() {
        launch(coroutineContext) {
            requestOneTimeCodeUseCase.requestOneTimeCode(
                email = _signInFormState.value.OTCEmail,
                type = _signInFormState.value.chosenOTPMethod?.value,
            ).toPresentationState(
                onSuccess = {
                    when (_signInFormState.value.chosenOTPMethod) {
                        OTPType.SMS -> analyticsInteractor.trackSmsOptIn()
                        OTPType.EMAIL -> analyticsInteractor.trackSubscribeToEmail()
                        else -> {}
                    }

                    updateState(
                        _signInFormState.value.copy(
                            emailMeButtonLoading = false,
                            textMeButtonLoading = false,
                            chooseOtpRequestState = PresentationRequestState.Success(Unit),
                        ),
                    )

                    viewModelScope.launch {
                        _signInNavigationEvents.emit(SignInNavigationEvent.NavigateToEnterPasscode)
                    }
                },
                onError = { error ->
                    updateState(
                        _signInFormState.value.copy(
                            emailMeButtonLoading = false,
                            textMeButtonLoading = false,
                            chooseOtpRequestState = PresentationRequestState.Error(error),
                        ),
                    )
                },
            )
        }
    }

    /**
     * Sets the method, its spinner and Loading before the request, so sendChooseOTPMethod reads
     * EMAIL from state.
     */
    fun sendEmailMeOTPMethod() {
        updateState(
            _signInFormState.value.copy(
                chosenOTPMethod = OTPType.EMAIL,
                emailMeButtonLoading = true,
                chooseOtpRequestState = PresentationRequestState.Loading(),
            ),
        )

        sendChooseOTPMethod()
    }

    /**
     * Sets SMS and the text-me spinner before the request; chooseOtpRequestState is left unchanged
     * here.
     */
    fun sendTextMeOTPMethod() {
        updateState(
            _signInFormState.value.copy(
                chosenOTPMethod = OTPType.SMS,
                textMeButtonLoading = true,
            ),
        )

        sendChooseOTPMethod()
    }

    fun setHideAlternativeSignInOptions(hide: Boolean) {
        _hideAlternativeSignInOptions.value = hide
    }

    /**
     * Proceeds only when canSendOneTimePasscode is true after launching the passcode validation.
     */
    fun signInWithPasscode() {
        if (!isOneTimePasscodeValid()) {
            return
        }
        _signInFormState.update { it.copy(signInWithPasscodeRequestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            val passcodeInput = _signInFormState.value.toSignInWithPasscodeInput()
            signInWithPasscodeUseCase(input = passcodeInput).toPresentationState(
                onSuccess = {
                    _signInFormState.update { state ->
                        state.copy(
                            signInWithPasscodeRequestState = PresentationRequestState.Success(Unit),
                        )
                    }

                    viewModelScope.launch {
                        _signInNavigationEvents.emit(SignInNavigationEvent.NavigateToProfile)
                    }
                },
                onError = { error ->
                    updateState(
                        _signInFormState.value.copy(
                            signInWithPasscodeRequestState = PresentationRequestState.Error(error),
                            showResetPasswordDialog = error.isAccountLocked().isTrue(),
                        ),
                    )
                },
            )

            // Runs after either outcome of the passcode sign-in.
            setPushOptInValues()
        }
    }

    fun startResendCodeCountDown() {
        // The counter is reset before any earlier countdown is cancelled, so a restart always
        // begins from the full cooldown.
        _countDownTimer.value = RESEND_CODE_COOL_DOWN_TIME_IN_SECONDS
        countDownTimerJob?.cancel()
        // Ticks the timer down once per DELAY and enables resend when it reaches zero.
        countDownTimerJob = launch(coroutineContext) {
            // A counter already at zero or below ends the job at once.
            if (_countDownTimer.value <= 0) return@launch
            delay(DELAY)
            do {
                // From 30, the first decrement comes after one second; the 30th, at about 30
                // seconds, reaches 0, sets shouldShowResendCodeView true and breaks, while each
                // earlier tick sets it false.
                _countDownTimer.value--
                _signInFormState.update { state ->
                    state.copy(
                        shouldShowResendCodeView = countDownTimer.value == 0,
                    )
                }

                if (_countDownTimer.value <= 0) break
                delay(DELAY)
            } while (true)
        }
    }

    /**
     * Cancels the countdown without resetting the counter, so countDownTimer keeps its last value.
     */
    fun stopCountDown() {
        countDownTimerJob?.cancel()
        countDownTimerJob = null
    }

    /**
     * Waits delayTime, then recomputes one field's error from the state current at that moment and
     * writes it into a copy of errorInfo; a null result is stored as a default
     * GenericInputErrorInfo.
     */
    fun triggerAsyncValidation(field: SignInValidationType, delayTime: Long = PresentationUtils.VALIDATION_DELAY) {
        fieldValidationJobs[field] =
            launch(coroutineContext) {
                delay(delayTime)
                _signInFormState.update { state ->
                    val errorInfoMap = state.errorInfo.toMutableMap()
                    val errorInfo = state.validateFields(field) ?: GenericInputErrorInfo()
                    errorInfoMap[field] = errorInfo
                    state.copy(errorInfo = errorInfoMap)
                }
            }
    }

    /**
     * Same flow as triggerAsyncValidation, using validateEmail under the EMAIL key.
     */
    fun triggerEmailAsyncValidation(delayTime: Long = PresentationUtils.VALIDATION_DELAY) {
        fieldValidationJobs[SignInValidationType.EMAIL] =
            launch(coroutineContext) {
                delay(delayTime)
                _signInFormState.update { state ->
                    val errorInfoMap = state.errorInfo.toMutableMap()
                    val emailErrorInfo = state.validateEmail() ?: GenericInputErrorInfo()
                    errorInfoMap[SignInValidationType.EMAIL] = emailErrorInfo
                    state.copy(errorInfo = errorInfoMap)
                }
            }
    }

    /**
     * Same flow for ONE_TIME_PASSCODE with validateOneTimePasscode, building the copied map inside
     * apply.
     */
    fun triggerOneTimePasscodeAsyncValidation(delayTime: Long = PresentationUtils.VALIDATION_DELAY) {
        fieldValidationJobs[SignInValidationType.ONE_TIME_PASSCODE] =
            launch(coroutineContext) {
                delay(delayTime)
                _signInFormState.update { state ->
                    state.copy(
                        errorInfo = state.errorInfo.toMutableMap().apply {
                            val oneTimePasscodeErrorInfo =
                                state.validateOneTimePasscode() ?: GenericInputErrorInfo()
                            this[SignInValidationType.ONE_TIME_PASSCODE] =
                                oneTimePasscodeErrorInfo
                        },
                    )
                }
            }
    }

    /**
     * Same flow for PASSWORD with validatePassword.
     */
    fun triggerPasswordAsyncValidation(delayTime: Long = PresentationUtils.VALIDATION_DELAY) {
        fieldValidationJobs[SignInValidationType.PASSWORD] =
            launch(coroutineContext) {
                delay(delayTime)
                _signInFormState.update { state ->
                    val errorInfoMap = state.errorInfo.toMutableMap()
                    val passwordErrorInfo = state.validatePassword() ?: GenericInputErrorInfo()
                    errorInfoMap[SignInValidationType.PASSWORD] = passwordErrorInfo
                    state.copy(errorInfo = errorInfoMap)
                }
            }
    }

    /**
     * The three field editors go through updateFormState, so typed values survive in saved state.
     */
    fun updateEmail(email: String) {
        updateFormState { copy(email = email) }
    }

    fun updateOTCEmail(email: String) {
        updateFormState { copy(otcEmail = email) }
    }

    fun updatePassword(password: String) {
        updateFormState { copy(password = password) }
    }

    /**
     * Sets the value directly rather than through update, then persists it under the same key used
     * at construction.
     */
    fun updateState(state: SignInFormState) {
        _signInFormState.value = state
        savedStateHandle["SignInFormState"] = state
    }

    /**
     * Replaces the per-field validation lists; this change is not persisted.
     */
    fun updateValidations(newValidations: Map<SignInValidationType, List<Validation>>) {
        _signInFormState.update { it.copy(validations = newValidations) }
    }
}

/**
 * One second in milliseconds, the countdown tick interval.
 */
internal val DELAY = TimeUnit.SECONDS.toMillis(1)
/**
 * Cooldown length in seconds; countDownTimer starts at this value and returns to it on each
 * restart.
 */
const val RESEND_CODE_COOL_DOWN_TIME_IN_SECONDS = 30
