/*
 * Renders the sign-in step where the email is already known and only a password is asked for, and
 * connects it to SignInViewModel. FinishSignInView collects the view model's form state and turns
 * it into a FinishSignInState plus a FinishSignInActionState of callbacks. It hands both to the
 * stateless FinishSignInViewContent, which the previews also drive directly with fixed values.
 * User input goes back through those callbacks to the view model, and the new form state it emits
 * recomposes the screen. Side effects run alongside the content: loading flags go to the host
 * through externalActionState, navigation events go to handleSignInNavigationEvent, and two error
 * toasts report failed requests.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onAutofillText
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessageOrDefault
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInput
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.ForgotPasswordComponent
import com.bralenor.domprofile.presentation.components.HorizontalDividerOrComponent
import com.bralenor.domprofile.presentation.components.getLoadingState
import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.utils.SignInValidationType
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel

/**
 * Test tags attached with testTag below, so UI tests can find the form's nodes by these exact
 * strings; renaming one breaks any test that looks it up.
 */
const val SIGN_IN_WITHOUT_PASSWORD_BUTTON_TAG = "signInWithoutPasswordButton"
const val FINISH_SIGN_IN_BUTTON_TAG = "signInButton"
const val FINISH_SIGN_IN_PASSWORD_TAG = "signInPassword"
const val FINISH_SIGN_IN_FORM_TITLE_TAG = "signInFormTitle"
const val FINISH_SIGN_IN_FORM_EMAIL = "signInFormEmail"

/**
 * Stateful entry point that owns every view model interaction, leaving FinishSignInViewContent
 * free of it.
 */
@Composable
fun FinishSignInView(
    viewModel: SignInViewModel,
    externalActionState: FinishSignInExternalActionState
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // form state freezes in the background and resumes with the latest value.
    val state by viewModel.signInFormState.collectAsStateWithLifecycle()
    // The flow itself is kept here and read further down with collectAsState while the state
    // object is built.
    val hideAlternativeSignInOptions = viewModel.hideAlternativeSignInOptions
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so the view model's sign-in attempt is reset whenever this
    // view leaves composition or recomposes under a different owner.
    DisposableEffect(lifecycleOwner) {
        onDispose { viewModel.resetSignInAttempt() }
    }

    // Load the field validation rules once the screen is created
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        // signInValidations is an extension on Context, so the rules are built from the current
        // context and then stored in the view model.
        viewModel.updateValidations(context.signInValidations())
    }

    // Block the host view while a request is running
    LaunchedEffect(state.signinRequestState) {
        externalActionState.blockViewOnLoading(state.signinRequestState.isLoading())
    }

    // Writes the same host callback as the effect above, so each change of either request state
    // overwrites the flag with that request's own loading value.
    LaunchedEffect(state.maskedPhoneRequestState) {
        externalActionState.blockViewOnLoading(state.maskedPhoneRequestState.isLoading())
    }

    // The Unit key starts this collector once per composition; recomposition does not restart it,
    // and it is cancelled when the view leaves composition.
    LaunchedEffect(Unit) {
        viewModel.signInNavigationEvents.collectLatestNotNull { event ->
            handleSignInNavigationEvent(event, externalActionState)
        }
    }

    // The alternative-options flag is passed inverted: if the view model's flow holds false, the
    // content gets true and shows the forgot-password link. The without-password button needs the
    // one-time-password flag as well. onFocusLost ignores which field lost focus and always asks
    // for password validation with NO_DELAY. onStateChanged drops the validation type and forwards
    // only the new form state.
    FinishSignInViewContent(
        state = FinishSignInState(
            formState = state,
            email = state.email,
            isSignInButtonLoading = state.signinRequestState.isLoading(),
            isSignInWithoutPasswordButtonLoading = state.maskedPhoneRequestState.isLoading(),
            hideAlternativeSignInOptions = !hideAlternativeSignInOptions.collectAsState().value,
        ),
        actionState = FinishSignInActionState(
            onForgotPasswordClicked = externalActionState.onForgotPasswordClicked,
            onFocusLost = { viewModel.triggerPasswordAsyncValidation(PresentationUtils.NO_DELAY) },
            onStateChanged = { newState, _ -> viewModel.updateState(newState) },
            onSignInClicked = { viewModel.onSignIn() },
            onSignInWithoutPasswordClicked = { viewModel.fetchOtcMaskedPhone() },
            autoFillPassword = { viewModel.autofillPassword(it) },
        )
    )

    // Visible only while the sign-in request reports an error; closing it resets the sign-in
    // attempt, the same call used on dispose.
    ErrorToast(
        text = state.getErrorMessage(),
        visible = state.signinRequestState.isError(),
        dismissible = true,
        onToastClosed = { viewModel.resetSignInAttempt() },
    )

    // A failed masked-phone request shows a fixed CMS message rather than a message from the
    // request, and closing the toast calls dismissErrorToast instead of resetting the attempt.
    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        visible = state.maskedPhoneRequestState.isError(),
        dismissible = true,
        onToastClosed = { viewModel.dismissErrorToast() },
    )
}

/**
 * Reads only its arguments and sends every user action through actionState, which is why the
 * previews can render it with no-op lambdas.
 */
@Composable
private fun FinishSignInViewContent(
    state: FinishSignInState,
    actionState: FinishSignInActionState
) {
    // May be null when no software keyboard controller is available, hence the safe calls wherever
    // the keyboard is hidden.
    val keyboardController = LocalSoftwareKeyboardController.current

    // verticalScroll lets the form scroll when its content is taller than the space available.
    Column(
        modifier = Modifier
            .background(DomColor.regularPrimaryBackground)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = DomSize.Medium),
    ) {
        Text(
            text = cmsString(DOMCMSEnumKeys.FINISH_SIGNING_IN),
            modifier = Modifier
                .padding(top = DomSize.Large)
                .testTag(FINISH_SIGN_IN_FORM_TITLE_TAG)
                .semantics { heading() },
            color = DomColor.text300,
            fontSize = TextUnit.Unspecified,
            style = DomTextStyle.subHeadSubHead1,
        )
        // Marked as a heading like the title above, so accessibility services treat the known
        // email as a heading too.
        Text(
            text = state.email,
            modifier = Modifier
                .padding(top = DomSize.XSmall, bottom = DomSize.Large)
                .testTag(FINISH_SIGN_IN_FORM_EMAIL)
                .semantics { heading() },
            color = DomColor.text200,
            fontSize = TextUnit.Unspecified,
            style = DomTextStyle.bodyBody1Bold,
        )
        AllFieldsAreRequiredMessage(
            modifier = Modifier.padding(bottom = DomSize.Regular),
        )

        PasswordInput(
            modifier = Modifier
                .padding(bottom = DomSize.XSmall)
                .testTag(FINISH_SIGN_IN_PASSWORD_TAG)
                .semantics {
                    // Lets the system autofill service offer saved passwords
                    contentType = ContentType.Password
                    // Autofilled text goes straight to the view model through autoFillPassword,
                    // bypassing onInputChanged; returning true reports the autofill as handled.
                    onAutofillText {
                        actionState.autoFillPassword(it.text)
                        true
                    }
                },
            data = GenericInputState(
                text = state.formState.password,
                errorInfo = state.formState.errorInfo[SignInValidationType.PASSWORD],
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                hint = cmsString(DOMCMSEnumKeys.PASSWORD_ASTERISK),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                fieldRequiredState = FieldRequiredState.REQUIRED,
            ),
            action = GenericInputActionState(
                onInputChanged = {
                    actionState.onStateChanged(state.formState.copy(password = it), SignInValidationType.PASSWORD)
                },
                onFocusChanged = { isFocused ->
                    if (!isFocused) {
                        // Validation is triggered only when focus leaves the field; typing just
                        // copies the form state with the new password through onStateChanged.
                        actionState.onFocusLost(SignInValidationType.PASSWORD)
                    }
                },
            ),
        )
        // Shown when state.hideAlternativeSignInOptions is true, which, because of the inversion
        // in FinishSignInView, means the view model's flag is false.
        AnimatedVisibility(visible = state.hideAlternativeSignInOptions) {
            ForgotPasswordComponent(
                onForgotPasswordClicked = actionState.onForgotPasswordClicked,
            )
        }

        // The sign-in callback hides the keyboard first and only then starts the sign-in.
        CreateFinishSignInActionButtons(
            isSignInButtonLoading = state.isSignInButtonLoading,
            isSignInWithoutPasswordButtonLoading = state.isSignInWithoutPasswordButtonLoading,
            hideAlternativeSignInOptions = state.hideAlternativeSignInOptions,
            isOneTimePasswordFeatureEnabled = state.formState.isOneTimePasswordFeatureEnabled,
            onSignInClicked = {
                keyboardController?.hide()
                actionState.onSignInClicked()
            },
            onSignInWithoutPasswordClicked = actionState.onSignInWithoutPasswordClicked,
        )
    }
}

/**
 * Returns the message of an Error request state, with errorMessageOrDefault supplying a fallback,
 * and an empty string for every other state; FinishSignInView shows this text only while the
 * request reports an error.
 */
@Composable
fun SignInFormState.getErrorMessage(): String {
    return when (val it = signinRequestState) {
        is PresentationRequestState.Error -> it.errorMessageOrDefault()
        else -> ""
    }
}

/**
 * Every flag defaults to false, so a caller passing only the two callbacks gets an enabled sign-in
 * button and no without-password option.
 */
@Composable
private fun CreateFinishSignInActionButtons(
    isSignInButtonLoading: Boolean = false,
    isSignInWithoutPasswordButtonLoading: Boolean = false,
    hideAlternativeSignInOptions: Boolean = false,
    isOneTimePasswordFeatureEnabled: Boolean = false,
    onSignInClicked: () -> Unit,
    onSignInWithoutPasswordClicked: () -> Unit
) {
    // Only the loading title is uppercased; the idle title is used as the CMS returns it.
    val signInText = if (isSignInButtonLoading) {
        cmsString(DOMCMSEnumKeys.SIGNING_IN).uppercase()
    } else {
        cmsString(DOMCMSEnumKeys.SIGN_IN)
    }

    Column {
        // Disabled while its request is loading, so repeated taps cannot start a second sign-in
        // while one is in flight.
        RoundedButton(
            states = RoundedButtonStates(
                title = signInText,
                enabled = !isSignInButtonLoading,
                containerColor = DomColor.red,
                contentColor = DomColor.regularPrimaryBackground,
                style = DomTextStyle.labelLabel2,
                circularProgressBarIsActive = getLoadingState(isSignInButtonLoading),
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
            ),
            state = RoundedButtonActionState(
                onClick = onSignInClicked
            ),
            modifier = Modifier
                .padding(top = DomSize.Large, bottom = DomSize.Regular)
                .testTag(FINISH_SIGN_IN_BUTTON_TAG),
        )
        // Both flags must be true. For example, with the one-time-password feature enabled but
        // hideAlternativeSignInOptions false, the divider and the second button stay hidden.
        AnimatedVisibility(visible = isOneTimePasswordFeatureEnabled && hideAlternativeSignInOptions) {
            Column {
                HorizontalDividerOrComponent()
                // Outlined variant with the primary button's colours swapped; it is disabled only
                // by its own request's loading flag, independently of the sign-in button.
                RoundedButton(
                    states = RoundedButtonStates(
                        title = cmsString(DOMCMSEnumKeys.SIGN_IN_WITHOUT_A_PASSWORD),
                        enabled = !isSignInWithoutPasswordButtonLoading,
                        containerColor = DomColor.regularPrimaryBackground,
                        contentColor = DomColor.red,
                        borderColor = DomColor.red,
                        borderSize = DomSize.XTiny,
                        style = DomTextStyle.labelLabel2,
                        circularProgressBarIsActive = getLoadingState(isSignInWithoutPasswordButtonLoading, DomColor.red),
                        widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                    ),
                    state = RoundedButtonActionState(
                        onClick = onSignInWithoutPasswordClicked,
                    ),
                    modifier = Modifier
                        .padding(vertical = DomSize.Regular)
                        .testTag(SIGN_IN_WITHOUT_PASSWORD_BUTTON_TAG),
                )
            }
        }
    }
}

/**
 * Idle preview: neither button is loading. Whether the without-password button appears depends on
 * the default values of the two state classes.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FinishSignInViewPreview() {
    val state = FinishSignInState(
        formState = SignInFormState(),
        email = "sample.user@mail.example",
        isSignInButtonLoading = false,
        isSignInWithoutPasswordButtonLoading = false,
    )
    val actionState = FinishSignInActionState(
        onFocusLost = {},
        onStateChanged = { _, _ -> },
        onSignInClicked = {},
        onSignInWithoutPasswordClicked = {},
        onForgotPasswordClicked = {},
        autoFillPassword = {},
    )
    FinishSignInViewContent(
        state = state,
        actionState = actionState,
    )
}

/**
 * Shows the sign-in button disabled, with the uppercased loading title and its progress indicator.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FinishSignInViewSignInLoadingPreview() {
    val state = FinishSignInState(
        formState = SignInFormState(),
        email = "sample.user@mail.example",
        isSignInButtonLoading = true,
        isSignInWithoutPasswordButtonLoading = false,
    )
    val actionState = FinishSignInActionState(
        onFocusLost = {},
        onStateChanged = { _, _ -> },
        onSignInClicked = {},
        onSignInWithoutPasswordClicked = {},
        onForgotPasswordClicked = {},
        autoFillPassword = {},
    )
    FinishSignInViewContent(
        state = state,
        actionState = actionState,
    )
}

/**
 * Shows the without-password button in its loading state. It is visible only if the default states
 * enable the one-time-password option.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SignInWithoutPasswordButtonLoadingTruePreview() {
    val state = FinishSignInState(
        formState = SignInFormState(),
        email = "sample.user@mail.example",
        isSignInButtonLoading = false,
        isSignInWithoutPasswordButtonLoading = true,
    )
    val actionState = FinishSignInActionState(
        onFocusLost = {},
        onStateChanged = { _, _ -> },
        onSignInClicked = {},
        onSignInWithoutPasswordClicked = {},
        onForgotPasswordClicked = {},
        autoFillPassword = {},
    )
    FinishSignInViewContent(
        state = state,
        actionState = actionState,
    )
}

/**
 * Uses the same values as the idle preview, with the without-password button not loading.
 */
@Preview
@Composable
private fun SignInWithoutPasswordButtonLoadingFalsePreview() {
    val state = FinishSignInState(
        formState = SignInFormState(),
        email = "sample.user@mail.example",
        isSignInButtonLoading = false,
        isSignInWithoutPasswordButtonLoading = false,
    )
    val actionState = FinishSignInActionState(
        onFocusLost = {},
        onStateChanged = { _, _ -> },
        onSignInClicked = {},
        onSignInWithoutPasswordClicked = {},
        onForgotPasswordClicked = {},
        autoFillPassword = {},
    )
    FinishSignInViewContent(
        state = state,
        actionState = actionState,
    )
}
