/*
 * Shows a screen where the user confirms an account by re-entering a password under their
 * displayed email. The screen reads `VerifyAccountViewModel.uiState` as Compose state and sends
 * password edits and the Continue click back to the view model. It calls `init` once with the
 * password validations and the incorrect-password text before the user can act. The current
 * `requestState` controls the button spinner and the error toast. A `Success` state triggers
 * `onFinished` and then `clearState`.
 */
package com.bralenor.domprofile.presentation.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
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
import com.bralenor.dompiecraftdsm.validations.NotBiggerValidation
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountUIState
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel

@Composable
internal fun VerifyAccountScreen(viewModel: VerifyAccountViewModel, actions: VerifyAccountActions) {
    val context = LocalContext.current
    // The message is resolved here in the composable body, and the effect below only passes the
    // resulting value to the view model.
    val incorrectPasswordMessage = cmsString(DOMCMSEnumKeys.INCORRECT_PASSWORD)
    // A `Unit` key runs `init` only when the screen enters composition, not on recomposition. If
    // the screen leaves and re-enters composition, `init` runs again.
    LaunchedEffect(Unit) {
        viewModel.init(
            context.verifyAccountPasswordValidation(),
            incorrectPasswordMessage
        )
    }

    val scrollState = rememberScrollState()
    // Each new `uiState` emission recomposes the screen, so every branch below reflects the latest
    // state.
    val state: VerifyAccountUIState by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .testTag(VERIFY_ACCOUNT_TAG)
            .padding(DomSize.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = cmsString(DOMCMSEnumKeys.VERIFY_ACCOUNT_MODAL_DESCRIPTION),
            style = DomTextStyle.bodyBody1
        )
        Spacer(Modifier.height(DomSize.regular))
        // Merging descendants makes accessibility services read the email label and its value as
        // one node.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {}, //For Email
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = cmsString(DOMCMSEnumKeys.EMAIL), //Email
                style = DomTextStyle.bodyBody1Bold,
                modifier = Modifier.testTag(VERIFY_ACCOUNT_EMAIL_TAG)
            )
            Spacer(Modifier.height(DomSize.tiny))
            Text(
                text = state.email, //email value
                style = DomTextStyle.bodyBody2
            )
        }
        AllFieldsAreRequiredMessage(Modifier.padding(top = DomSize.medium))

        Spacer(Modifier.height(DomSize.regular))
        // The child collects `uiState` on its own, so it needs the view model rather than the
        // current state.
        VerifyPasswordInput(viewModel, actions.onForgotPasswordClicked)

        // Button
        val isLoading = state.requestState is PresentationRequestState.Loading
        // `isLoading` only switches the spinner on. The click always forwards to `login`.
        ContinueButton(isLoading, { viewModel.login() })

        // Toast
        (state.requestState as? PresentationRequestState.Error)?.let { errorState ->
            val errorMessage =
                errorState.handlingError.messages.values.firstOrNull()?.let { errorMsg ->
                    when {
                        // The toast text comes from the first message in the error map. A locked
                        // account always shows that message. A non-null `passwordError` suppresses
                        // the toast, presumably because the input shows the error itself. For
                        // example, a message "Wrong" with `passwordError` set gives null, so no
                        // toast appears.
                        state.accountLocked -> errorMsg
                        state.passwordError != null -> null
                        else -> errorMsg
                    }
                } ?: when {
                    // This fallback applies when the error carries no message. For example, an
                    // empty map with no lock and no `passwordError` shows the generic try-again
                    // text.
                    state.accountLocked -> cmsString(DOMCMSEnumKeys.SIGN_MAX_ATTEMPT_ERROR_MESSAGE)
                    state.passwordError != null -> null
                    else -> cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
                }

            // The toast appears only for a non-null message. Closing it reports to the view model,
            // which is expected to change the error state.
            errorMessage?.let {
                ErrorToast(
                    text = it,
                    visible = true,
                    dismissible = true,
                    onToastClosed = { viewModel.onErrorMessageDismissed() },
                )
            }
        }

        // These calls run directly during composition rather than inside an effect. They therefore
        // run every time this block composes while `requestState` is `Success`. `onFinished` runs
        // before `clearState`.
        if (state.requestState is PresentationRequestState.Success) {
            actions.onFinished()
            viewModel.clearState()
        }
    }
}

/**
 * Test tag for the screen's root column.
 */
const val VERIFY_ACCOUNT_TAG = "VerifyAccountScreenTag"
/**
 * Test tag for the email label.
 */
const val VERIFY_ACCOUNT_EMAIL_TAG = "VerifyAccountEmailTag"
/**
 * Builds the password rules passed to `init`. A `Context` receiver is needed because
 * `stringFromCMS` is called outside composition. Both rules use the `PASSWORD_REQUIRED` text, and
 * the second applies a 40 limit.
 */
private fun Context.verifyAccountPasswordValidation(): List<Validation> {
    return listOf(
        NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PASSWORD_REQUIRED)),
        NotBiggerValidation(40, stringFromCMS(DOMCMSEnumKeys.PASSWORD_REQUIRED))
    )
}

/**
 * Renders a full-width red Continue button. The button shows a white spinner while `isLoading` is
 * true.
 */
@Composable
private fun ContinueButton(isLoading: Boolean, onClick: () -> Unit) {
    // `loadingState` maps false to null, which presumably means no spinner.
    RoundedButton(
        states = RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.CONTINUE), //Continue
            enabled = true,
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel2,
            circularProgressBarIsActive = isLoading.loadingState,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
        ),
        state = RoundedButtonActionState(onClick),
        modifier = Modifier.padding(top = DomSize.xLarge, bottom = DomSize.regular)
            .testTag(CONTINUE_BUTTON_TAG)
    )
}
/**
 * Test tag for the Continue button.
 */
const val CONTINUE_BUTTON_TAG = "ContinueButtonTag"
/**
 * Shows the password field bound to the view model and a "forgot password" link below it. The
 * field's text and error both come from `uiState`. Every edit goes to `onPasswordChanged`. Focus
 * changes are ignored.
 */
@Composable
private fun VerifyPasswordInput(
    viewModel: VerifyAccountViewModel,
    onForgotPasswordClicked: () -> Unit
) {
    // Field
    val state by viewModel.uiState.collectAsState()
    PasswordInput(
        data = GenericInputState(
            text = state.password, //Password
            errorInfo = state.passwordError,
            keyboardType = KeyboardType.Password,
            hint = cmsString(DOMCMSEnumKeys.PASSWORD_ASTERISK), //Password*
            fieldRequiredState = FieldRequiredState.REQUIRED
        ),
        action = GenericInputActionState(
            onInputChanged = { viewModel.onPasswordChanged(it) },
            onFocusChanged = {},
        ),
        modifier = Modifier.testTag(PASSWORD_INPUT_TAG),
    )
    Spacer(modifier = Modifier.height(DomSize.regular))

    // Forgot password link
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A tap on the link only forwards to the callback provided by the caller.
        ClickableText(
            state = ClickableTextState(
                text = cmsString(DOMCMSEnumKeys.FORGOT_YOUR_PASSWORD), //Forgot your password?
                style = DomTextStyle.bodyBody2Bold
            ),
            action = ClickableTextAction(
                onClick = { onForgotPasswordClicked() }
            ),
            modifier = Modifier.testTag(FORGOT_PASSWORD_LINK_TAG),
        )
    }
}
/**
 * Stroke width of the button spinner.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
/**
 * Size of the button spinner.
 */
private val CIRCULAR_PROGRESS_SIZE = 32.dp
/**
 * The getter is composable, so it can be read only during composition. True yields a white spinner
 * state, and false yields null.
 */
private val Boolean.loadingState: CircularProgressBarState?
    @Composable
    get() = if (this) {
        CircularProgressBarState(
            progressColor = DomColor.white,
            stroke = CIRCULAR_PROGRESS_STROKE,
            size = Modifier.size(CIRCULAR_PROGRESS_SIZE),
        )
    } else {
        null
    }

/**
 * Test tag for the password input.
 */
const val PASSWORD_INPUT_TAG = "PasswordInputTag"
/**
 * Test tag for the forgot-password link.
 */
const val FORGOT_PASSWORD_LINK_TAG = "ForgotPasswordLinkTag"
