/*
 * Renders the reset-password screen from the form state in ResetPasswordViewModel and sends user
 * input back to it. ResetPasswordView collects resetPasswordFormState, runs one validation pass
 * and one token check on entry, and builds input callbacks that rebuild the validation rules from
 * the password and pass them to the view model. ResetPasswordContent then chooses between the
 * token-loading view and the form. The form hides once resetPasswordFinished turns true, and
 * UpdatedPasswordView takes its place. Two error toasts cover failed requests and invalid tokens,
 * and closing the invalid-token toast also ends the flow.
 */
package com.bralenor.domprofile.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInput
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.state.ResetPasswordFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.PresentationUtils.resetPasswordValidations
import com.bralenor.domprofile.presentation.utils.ResetPasswordValidationType
import com.bralenor.domprofile.presentation.viewModel.ResetPasswordViewModel

const val ASTERISK = "*"
/**
 * Test tags applied through testTag so UI tests can find the screen root, both password inputs,
 * the button, each toast, the title and the subtitle.
 */
const val RESET_PASSWORD_VIEW_TAG = "ResetPasswordViewTag"
const val RESET_PASSWORD_INPUT_PASSWORD_TAG = "ResetPasswordInputPasswordTag"
const val RESET_PASSWORD_CONFIRM_PASSWORD_TAG = "ResetPasswordConfirmPasswordTag"
const val RESET_PASSWORD_BUTTON_TAG = "ResetPasswordButtonTag"
const val RESET_PASSWORD_ERROR_TOAST_TAG = "ResetPasswordErrorToastTag"
const val RESET_PASSWORD_INVALID_TOKEN_ERROR_TOAST_TAG = "ResetPasswordInvalidTokenErrorToastTag"
const val RESET_PASSWORD_TITLE_TAG = "ResetPasswordTitleTag"
const val RESET_PASSWORD_SUBTITLE_TAG = "ResetPasswordSubTitleTag"

/**
 * Stateful entry point that owns the view model wiring. The token defaults to null and is passed
 * unchanged to validateToken, and onCloseResetPasswordFlow is called both from the success view
 * and when the invalid-token toast closes.
 */
@Composable
fun ResetPasswordView(
    viewModel: ResetPasswordViewModel,
    token: String? = null,
    onCloseResetPasswordFlow: () -> Unit
) {
    val context = LocalContext.current
    // state is a delegated property, so the lambdas below read the latest collected form state
    // when they run, not the value from the composition that created them.
    val state by viewModel.resetPasswordFormState.collectAsState()
    // LaunchedEffect keyed on Unit runs once when the view enters composition, not on
    // recomposition, so the rule list is seeded from the initial password before the user types.
    LaunchedEffect(Unit) {
        viewModel.updateValidations(
            password = state.password,
            confirmPassword = state.confirmPassword,
            newValidations = context.resetPasswordValidations(state.password)
        )
    }

    // This is a separate once-only effect so the token check starts alongside the initial
    // validation; while it runs, ResetPasswordContent shows only the loading view.
    LaunchedEffect(Unit) { viewModel.validateToken(token = token) }

    // This AnimatedVisibility shares the resetPasswordFinished flag with the form in
    // ResetPasswordContent, which hides on the same flag, so the success view and the form swap
    // when a reset completes.
    AnimatedVisibility(state.resetPasswordFinished) {
        UpdatedPasswordView(onCloseResetPasswordFlow)
    }

    // These are the callbacks for the first password field. onInputChanged gets the new text
    // before state holds it, so newPassword is used both as the password and as the input to
    // resetPasswordValidations, while confirmPassword still comes from state.
    val keyboardActions = GenericInputActionState(
        onInputChanged = { newPassword ->
            viewModel.updateValidations(
                password = newPassword,
                confirmPassword = state.confirmPassword,
                newValidations = context.resetPasswordValidations(newPassword)
            )
        },
        onFocusChanged = {
            if (!it) {
                // When the field loses focus (it is false), the current values are sent again and
                // the PASSWORD check starts with NO_DELAY, so leaving the field shows its result
                // at once.
                viewModel.updateValidations(
                    password = state.password,
                    confirmPassword = state.confirmPassword,
                    newValidations = context.resetPasswordValidations(state.password)
                )
                viewModel.triggerAsyncValidation(ResetPasswordValidationType.PASSWORD, PresentationUtils.NO_DELAY)
            }
        }
    )
    // These are the callbacks for the confirmation field. The rules are still built from
    // state.password, not the confirmation text. For example, typing "abc" here sends
    // confirmPassword "abc" but the rules for the stored password.
    val confirmKeyboardActions = GenericInputActionState(
        onInputChanged = { newConfirmPassword ->
            viewModel.updateValidations(
                password = state.password,
                confirmPassword = newConfirmPassword,
                newValidations = context.resetPasswordValidations(state.password)
            )
        },
        onFocusChanged = {
            if (!it) {
                // On blur, the stored password and confirmation are re-sent before the
                // CONFIRM_PASSWORD check runs, so the check sees the final values.
                viewModel.updateValidations(
                    password = state.password,
                    confirmPassword = state.confirmPassword,
                    newValidations = context.resetPasswordValidations(state.password)
                )
                // The CONFIRM_PASSWORD check is started with NO_DELAY.
                viewModel.triggerAsyncValidation(ResetPasswordValidationType.CONFIRM_PASSWORD, PresentationUtils.NO_DELAY)
                viewModel.triggerAsyncValidation(ResetPasswordValidationType.CONFIRM_PASSWORD, PresentationUtils.NO_DELAY)
            }
        }
    )

    // The view model call is wrapped in a lambda, so the button and the Go key on the keyboard
    // both go through the same onResetPassword.
    ResetPasswordContent(
        resetPasswordFormState = state,
        keyboardActions = keyboardActions,
        confirmKeyboardActions = confirmKeyboardActions,
        onResetPassword = { viewModel.onResetPassword() }
    )

    // This toast shows the generic retry message while shouldShowErrorToast is true, and closing
    // it only clears the toast through dismissToast.
    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        visible = state.shouldShowErrorToast,
        dismissible = true,
        tag = RESET_PASSWORD_ERROR_TOAST_TAG,
        onToastClosed = { viewModel.dismissToast() }
    )
    // This toast uses the same message text but follows invalidToken. Closing it calls
    // dismissToast and then onCloseResetPasswordFlow, so the user leaves the screen instead of
    // staying on a form whose token was rejected.
    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        visible = state.invalidToken,
        dismissible = true,
        tag = RESET_PASSWORD_INVALID_TOKEN_ERROR_TOAST_TAG,
        onToastClosed = {
            viewModel.dismissToast()
            onCloseResetPasswordFlow()
        }
    )

}

/**
 * This composable is stateless: it draws only from the given form state and callbacks, which lets
 * the previews drive it with fixed states.
 */
@Composable
private fun ResetPasswordContent(
    resetPasswordFormState: ResetPasswordFormState,
    keyboardActions: GenericInputActionState,
    confirmKeyboardActions: GenericInputActionState,
    onResetPassword: () -> Unit
) {
    // While the token is being validated only the loading view is drawn; neither the form nor the
    // button appears until validateTokenRequestState leaves its loading state.
    if (resetPasswordFormState.validateTokenRequestState.isLoading()) {
        // AnimatedVisibility supplies the enter and exit animation for the loading view inside
        // this branch.
        AnimatedVisibility(resetPasswordFormState.validateTokenRequestState.isLoading()) {
            invokeLoadingView()
        }
    } else {
        // The focus manager is read here for the password field's Next action, which moves focus
        // on to the confirmation field.
        val focusManager = LocalFocusManager.current

        // The form is hidden once the reset finishes, leaving room for UpdatedPasswordView in
        // ResetPasswordView.
        AnimatedVisibility(visible = resetPasswordFormState.resetPasswordFinished.isFalse()) {
            // The Box fills the screen so the scrolling column can sit at TopCenter and the button
            // at BottomCenter inside the same bounds.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DomColor.regularPrimaryBackground)
                    .padding(horizontal = DomSize.medium)
                    .padding(bottom = DomSize.medium)
                    .testTag(RESET_PASSWORD_VIEW_TAG)
            ) {
                // Only the column scrolls, so the fields stay reachable on small screens while the
                // button stays pinned outside it.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.spacedBy(DomSize.xSmall),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ResetPasswordInfo()

                    // errorInfo is looked up in the map by validation type; a missing key gives
                    // null for this field.
                    PasswordInput(
                        modifier = Modifier.testTag(RESET_PASSWORD_INPUT_PASSWORD_TAG),
                        data = GenericInputState(
                            text = resetPasswordFormState.password,
                            errorInfo = resetPasswordFormState.errorInfo[ResetPasswordValidationType.PASSWORD],
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                            hint = cmsString(DOMCMSEnumKeys.NEW_PASSWORD_ASTERISK),
                            keyboardActions = KeyboardActions(
                                onNext = { focusManager.moveFocus(FocusDirection.Next) }
                            ),
                            fieldRequiredState = FieldRequiredState.REQUIRED
                        ),
                        action = keyboardActions
                    )

                    // The hint key comes from the domcommons DOMCMSEnumKeys, not the profile one.
                    // ImeAction.Go submits straight from the keyboard through onResetPassword.
                    PasswordInput(
                        modifier = Modifier.testTag(RESET_PASSWORD_CONFIRM_PASSWORD_TAG),
                        data = GenericInputState(
                            text = resetPasswordFormState.confirmPassword,
                            errorInfo = resetPasswordFormState.errorInfo[ResetPasswordValidationType.CONFIRM_PASSWORD],
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Go,
                            hint = cmsString(com.bralenor.domcommons.DOMCMSEnumKeys.REENTER_PASSWORD_ASTERISK),
                            keyboardActions = KeyboardActions(
                                onGo = { onResetPassword() }
                            ),
                            fieldRequiredState = FieldRequiredState.REQUIRED
                        ),
                        action = confirmKeyboardActions
                    )
                }

                // loading follows resetPasswordRequestState, not the token request, so the button
                // is disabled and spins only while the reset call runs.
                ResetPasswordButton(
                    loading = resetPasswordFormState.resetPasswordRequestState.isLoading(),
                    onClick = { onResetPassword() }
                )
            }
        }
    }
}

/**
 * This block shows the static header above the inputs. The title carries heading semantics for
 * accessibility services, and it is followed by the subtitle and the required-fields note.
 */
@Composable
private fun ResetPasswordInfo() {
    Column {
        Text(
            text = cmsString(DOMCMSEnumKeys.CREATE_NEW_PASSWORD),
            modifier = Modifier
                .padding(top = DomSize.large, bottom = DomSize.xSmall)
                .testTag(RESET_PASSWORD_TITLE_TAG)
                .semantics { heading() },
            color = DomColor.text300,
            fontSize = TextUnit.Unspecified,
            textAlign = TextAlign.Start,
            style = DomTextStyle.subHeadSubHead1
        )

        Text(
            text = cmsString(DOMCMSEnumKeys.CREATE_NEW_PASSWORD_FOR_ACCOUNT),
            modifier = Modifier
                .padding(bottom = DomSize.large)
                .testTag(RESET_PASSWORD_SUBTITLE_TAG),
            color = DomColor.textSecondary,
            fontSize = TextUnit.Unspecified,
            textAlign = TextAlign.Start,
            style = DomTextStyle.bodyBody1
        )

        AllFieldsAreRequiredMessage(Modifier.padding(bottom = DomSize.large))
    }
}

/**
 * The BoxScope receiver is needed for align(Alignment.BottomCenter). enabled = !loading blocks
 * repeated taps while a reset request is in flight.
 */
@Composable
private fun BoxScope.ResetPasswordButton(loading: Boolean = false, onClick: () -> Unit) {
    RoundedButton(
        states = RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.CONTINUE),
            enabled = !loading,
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel2,
            circularProgressBarIsActive = getLoadingState(loading)
        ),
        state = RoundedButtonActionState(onClick),
        modifier = Modifier
            .padding(top = DomSize.xXLarge)
            .align(Alignment.BottomCenter)
            .testTag(RESET_PASSWORD_BUTTON_TAG)
    )
}

// Spinner shown inside the button only while the reset request is running.
@Composable
private fun getLoadingState(loading: Boolean): CircularProgressBarState? =
    if (loading) CircularProgressBarState(color = DomColor.white) else null

/**
 * This preview sets only resetPasswordRequestState to Loading, to show the button disabled with
 * its spinner.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ResettingPasswordLoadingPreview() {
    ResetPasswordContent(
        resetPasswordFormState = ResetPasswordFormState(
            resetPasswordRequestState = PresentationRequestState.Loading()
        ),
        keyboardActions = GenericInputActionState(onInputChanged = {}, onFocusChanged = {}),
        confirmKeyboardActions = GenericInputActionState(onInputChanged = {}, onFocusChanged = {}),
        onResetPassword = {}
    )
}

/**
 * This preview uses ResetPasswordFormState with all default values, showing the form as first
 * drawn.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ContentPreview() {
    ResetPasswordContent(
        resetPasswordFormState = ResetPasswordFormState(),
        keyboardActions = GenericInputActionState(onInputChanged = {}, onFocusChanged = {}),
        confirmKeyboardActions = GenericInputActionState(onInputChanged = {}, onFocusChanged = {}),
        onResetPassword = {}
    )
}

/**
 * With the token request loading, ResetPasswordContent draws the loading view.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ValidatingTokenPreview() {
    ResetPasswordContent(
        resetPasswordFormState = ResetPasswordFormState(
            validateTokenRequestState = PresentationRequestState.Loading()
        ),
        keyboardActions = GenericInputActionState(onInputChanged = {}, onFocusChanged = {}),
        confirmKeyboardActions = GenericInputActionState(onInputChanged = {}, onFocusChanged = {}),
        onResetPassword = {}
    )
}
