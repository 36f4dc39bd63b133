/*
 * Connects the one-time-code screen to the shared SignInViewModel. State flows in from
 * signInFormState and countDownTimer, and every edit, focus loss and tap goes back as a view model
 * call. EnterPasscodeContent and the resend composables only draw from EnterPasscodeState and
 * report through EnterPasscodeActionState. Effects tie the screen's lifetime to the countdown and
 * the passcode state, keep the host's interaction block in step with the request, and forward
 * NavigateToProfile to the host. The error toast needs both a failed request and
 * shouldShowInvalidPasscodeError, and the reset dialog gets a message only while
 * showResetPasswordDialog is set.
 */
package com.bralenor.domprofile.presentation.view.enterPasscode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domcommons.presentation.errorMessageOrDefault
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.getLoadingState
import com.bralenor.domprofile.presentation.navigationEvents.SignInNavigationEvent
import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.utils.SignInValidationType
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel

/**
 * Test tags for the title, input, sign-in button, resend button and countdown text.
 */
const val ENTER_PASSCODE_TITLE_TAG = "enterPasscodeTitle"
const val ENTER_PASSCODE_INPUT_TAG = "enterPasscodeInput"
const val ENTER_PASSCODE_SIGN_IN_BUTTON_TAG = "enterPasscodeSignInButton"
const val ENTER_PASSCODE_RESEND_CODE_BUTTON_TAG = "enterPasscodeResendCodeButton"
const val ENTER_PASSCODE_RESEND_AVAILABLE_TAG = "enterPasscodeResendAvailable"

/**
 * Passed to the input as maxCharacters.
 */
private const val PASSCODE_LENGTH = 6

/**
 * The one-time code step of the sign-in: the code sent by email or text (ChooseOtpMethodView) is
 * typed here and signs the customer in; the code can be sent again once the countdown ends. An
 * account locked by too many tries offers the reset-password flow.
 */
@Composable
fun EnterPasscodeView(
    viewModel: SignInViewModel,
    externalActionState: EnterPasscodeExternalActionState,
) {
    val context = LocalContext.current
    // Both flows are collected as Compose state, so each view model update recomposes the screen
    // with the new form and countdown.
    val formState by viewModel.signInFormState.collectAsState()
    val countDownValue by viewModel.countDownTimer.collectAsState()

    // The code form starts empty and the countdown runs while the screen is shown.
    DisposableEffect(Unit) {
        // Keyed on Unit, this block runs once each time the screen enters composition. The
        // validations are installed first, then the resend countdown starts.
        viewModel.updateValidations(context.signInValidations())
        viewModel.startResendCodeCountDown()
        // When the screen leaves composition, whether by back or by moving on to password reset,
        // the countdown stops and the passcode state is cleared, in that order.
        onDispose {
            viewModel.stopCountDown()
            viewModel.clearEnterPasscodeState()
        }
    }

    // Re-runs whenever the request state changes, so the host's interaction block follows
    // isLoading. The block is set while the passcode request runs and released once it succeeds or
    // fails.
    LaunchedEffect(formState.signInWithPasscodeRequestState) {
        externalActionState.blockViewOnLoading(formState.signInWithPasscodeRequestState.isLoading())
    }

    // Collects for as long as the screen is composed. Of the sign-in navigation events, only
    // NavigateToProfile is acted on here; the others are ignored.
    LaunchedEffect(Unit) {
        viewModel.signInNavigationEvents.collectLatestNotNull { event ->
            if (event is SignInNavigationEvent.NavigateToProfile) {
                externalActionState.navigateToProfile()
            }
        }
    }

    // onStateChanged ignores the validation type and passes the whole new form state to
    // updateState. Focus loss validates the code with NO_DELAY. Resend does three things in this
    // order: it clears the passcode state, sends a new code by the method chosen earlier (email
    // when isEmailTypeChosen is set, text otherwise), and restarts the countdown. The formState it
    // reads is the value from this composition.
    EnterPasscodeContent(
        state = EnterPasscodeState(
            formState = formState,
            isSignInButtonLoading = formState.signInWithPasscodeRequestState.isLoading(),
            countDownValue = countDownValue,
            shouldShowResendCodeView = formState.shouldShowResendCodeView,
        ),
        actionState = EnterPasscodeActionState(
            onStateChanged = { newState, _ -> viewModel.updateState(newState) },
            onFocusLost = { viewModel.triggerOneTimePasscodeAsyncValidation(PresentationUtils.NO_DELAY) },
            onSignInButtonClicked = { viewModel.signInWithPasscode() },
            onResendCodeButtonClicked = {
                viewModel.clearEnterPasscodeState()
                if (formState.isEmailTypeChosen) viewModel.sendEmailMeOTPMethod() else viewModel.sendTextMeOTPMethod()
                viewModel.startResendCodeCountDown()
            },
        ),
    )

    // A locked account is not told apart by the toast: the dialog offers the password reset.
    ErrorToast(
        cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        formState.signInWithPasscodeRequestState.isError() && formState.shouldShowInvalidPasscodeError,
        true,
    ) { viewModel.dismissErrorToast() }

    // The dialog gets a message only while showResetPasswordDialog is set: the request's error
    // text, or a default. Otherwise it gets null. Both actions dismiss the dialog first, and only
    // the reset action then navigates to password reset.
    RedirectingToResetPasswordDialog(
        message = if (formState.showResetPasswordDialog) formState.signInWithPasscodeRequestState.errorMessageOrDefault() else null,
        navigateToResetPassword = {
            viewModel.dismissResetDialog()
            externalActionState.navigateToResetPassword()
        },
        onClosed = { viewModel.dismissResetDialog() },
    )
}

/**
 * Stateless: every value comes from state, and every change goes out through actionState.
 */
@Composable
private fun EnterPasscodeContent(
    state: EnterPasscodeState,
    actionState: EnterPasscodeActionState,
) {
    val formState = state.formState
    Column(
        modifier = Modifier
            .background(color = DomColor.regularPrimaryBackground, shape = RectangleShape)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = DomSize.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With email chosen, the heading names otcEmail; otherwise it names maskedPhone, shown as
        // empty text when null.
        Text(
            text = if (formState.isEmailTypeChosen) {
                cmsString(DOMCMSEnumKeys.CODE_SENT_TO, formState.otcEmail)
            } else {
                cmsString(DOMCMSEnumKeys.CODE_SENT_TO_PHONE, formState.maskedPhone.orEmpty())
            },
            modifier = Modifier
                .padding(top = DomSize.large, bottom = DomSize.large)
                .testTag(ENTER_PASSCODE_TITLE_TAG)
                .semantics { heading() },
            style = DomTextStyle.subHeadSubHead1,
            color = DomColor.text300,
        )

        // Each keystroke sends a copy of the form state with only oneTimePasscode replaced.
        // errorInfo is the entry for ONE_TIME_PASSCODE, so only this field's error shows here. The
        // keyboard's Go key calls the same sign-in action as the button.
        GenericInput(
            data = GenericInputState(
                text = formState.oneTimePasscode,
                errorInfo = formState.errorInfo[SignInValidationType.ONE_TIME_PASSCODE],
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Go,
                maxCharacters = PASSCODE_LENGTH,
                singleLine = true,
                hint = cmsString(DOMCMSEnumKeys.YOUR_CODE_ASTERISK),
                keyboardActions = KeyboardActions(onGo = { actionState.onSignInButtonClicked() }),
                fieldRequiredState = FieldRequiredState.REQUIRED,
            ),
            action = GenericInputActionState(
                onInputChanged = { code ->
                    actionState.onStateChanged(formState.copy(oneTimePasscode = code), SignInValidationType.ONE_TIME_PASSCODE)
                },
                onFocusChanged = { focused ->
                    if (!focused) actionState.onFocusLost(SignInValidationType.ONE_TIME_PASSCODE)
                },
            ),
            modifier = Modifier.testTag(ENTER_PASSCODE_INPUT_TAG),
        )

        // While the request loads, the title switches to SIGNING_IN, the button is disabled, and
        // its progress indicator follows getLoadingState.
        RoundedButton(
            states = RoundedButtonStates(
                title = cmsString(if (state.isSignInButtonLoading) DOMCMSEnumKeys.SIGNING_IN else DOMCMSEnumKeys.SIGN_IN),
                enabled = !state.isSignInButtonLoading,
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel2,
                circularProgressBarIsActive = getLoadingState(state.isSignInButtonLoading),
            ),
            state = RoundedButtonActionState(onClick = actionState.onSignInButtonClicked),
            modifier = Modifier
                .padding(top = DomSize.large)
                .fillMaxWidth()
                .testTag(ENTER_PASSCODE_SIGN_IN_BUTTON_TAG),
        )

        // The choice follows formState.shouldShowResendCodeView, not countDownValue; this screen
        // never compares the countdown to zero itself.
        if (state.shouldShowResendCodeView) {
            ResendCodeButton(actionState)
        } else {
            ResendCodeAvailableInText(state)
        }
    }
}

/**
 * Outlined blue button that runs onResendCodeButtonClicked.
 */
@Composable
private fun ResendCodeButton(actionState: EnterPasscodeActionState) {
    RoundedButton(
        states = RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.RESEND_CODE),
            containerColor = DomColor.white,
            contentColor = DomColor.blue,
            borderColor = DomColor.blue,
            borderSize = DomSize.xTiny,
            style = DomTextStyle.labelLabel2,
        ),
        state = RoundedButtonActionState(onClick = actionState.onResendCodeButtonClicked),
        modifier = Modifier
            .padding(top = DomSize.medium, bottom = DomSize.large)
            .fillMaxWidth()
            .testTag(ENTER_PASSCODE_RESEND_CODE_BUTTON_TAG),
    )
}

/**
 * countDownValue is put into the RESEND_AVAILABLE_IN text as it stands, so each tick of
 * countDownTimer updates this text.
 */
@Composable
private fun ResendCodeAvailableInText(state: EnterPasscodeState) {
    Text(
        text = cmsString(DOMCMSEnumKeys.RESEND_AVAILABLE_IN, state.countDownValue),
        modifier = Modifier
            .padding(top = DomSize.medium, bottom = DomSize.large)
            .testTag(ENTER_PASSCODE_RESEND_AVAILABLE_TAG),
        style = DomTextStyle.bodyBody2,
        color = DomColor.textSecondary,
    )
}
