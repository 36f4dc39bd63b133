/*
 * Builds the sign-in screen in Jetpack Compose: a header, email and password inputs, a
 * forgot-password link, and the continue and join-now buttons, all inside one scrollable item.
 * SignInView collects SignInFormState from the view model and passes it down to the child
 * composables. Input edits come back up as copies of that state, and losing focus on an input asks
 * the view model to validate that field. The request state in the form state drives the continue
 * button's spinner, the blockViewOnLoading callback and an error toast whose dismissal resets the
 * attempt, and signinFinished triggers onFinished.
 */
package com.bralenor.domprofile.presentation.view

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.R
import com.bralenor.domprofile.presentation.state.SignInFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.SignInValidationType
import com.bralenor.domprofile.presentation.view.signup.EmailInput
import com.bralenor.domprofile.presentation.view.signup.Password
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel

/**
 * Composable that represents the main View for Signin screen.
 *
 * @param viewModel - [SignInViewModel] instance containing the required business logic and view state for this Screen
 * @param goToSignUp - callback for the action that will navigate the user to the signup features
 * @param gotToResetPassword - callback for the action that will navigate the user to the reset password features
 * @param onFinished - Callback that's called when a successful SignIn completes
 * @param blockViewOnLoading - Callback that receives whether the sign-in request is loading.
 */
@Composable
fun SignInView(
    viewModel: SignInViewModel,
    goToSignUp: () -> Unit,
    gotToResetPassword: () -> Unit,
    onFinished: () -> Unit,
    blockViewOnLoading: (Boolean) -> Unit
) {
    // The context is read here during composition because the effects below run in a coroutine,
    // where LocalContext.current cannot be read, and the validation rules are built from it.
    val context = LocalContext.current
    // collectAsState recomposes the screen whenever the view model emits a new form state; the
    // delegate always reads the latest value.
    val state by viewModel.signInFormState.collectAsState()

    // Keyed on Unit, so this runs once when SignInView enters composition and not on later
    // recompositions; the view model gets its validation rules before any field can lose focus.
    LaunchedEffect(key1 = Unit) {
        viewModel.updateValidations(PresentationUtils.signInValidations(context))
    }

    LazyColumn(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole form sits in a single item, so the LazyColumn serves as a scroll container
        // rather than a list of separate rows.
        item {
            CreateHeader()
            Column(
                modifier = Modifier
                    .padding(start = DomSize.medium, end = DomSize.medium)
            ) {
                // The validation type passed to onStateChanged is dropped here, and only the new
                // state is forwarded; focus loss calls triggerAsyncValidation with 0L as its
                // second argument.
                CreateLogin(
                    state = state,
                    onStateChanged = { newState, _ ->
                        viewModel.updateState(newState)
                    },
                    onFocusLost = { validationType ->
                        viewModel.triggerAsyncValidation(validationType, 0L)
                    }
                )
                // Placed between the inputs and the action buttons, so the forgot-password link
                // sits directly under the password field.
                CreateSignInOptions(goToResetPassword = gotToResetPassword)

                // True only for the Loading state; null, Error or any other state gives false,
                // which keeps the continue button enabled and hides its spinner.
                val isLoading = state.signinRequestState is PresentationRequestState.Loading
                // signIn is a bound reference to viewModel.onSignIn, so the button calls it with
                // no arguments.
                CreateSignInActionButtons(
                    isSignInBtnLoading = isLoading,
                    signIn = viewModel::onSignIn,
                    goToSignUp = goToSignUp,
                )
            }

            Spacer(modifier = Modifier.height(DomSize.regular))
        }
    }

    // Only an Error state shows the toast; a null or Loading request state shows nothing here.
    state.signinRequestState?.let { signinRequestState ->
        if (signinRequestState is PresentationRequestState.Error) {
            // For example, when maxAttempt is true the fixed max-attempt message is shown even if
            // the error carries its own messages. Otherwise the first value in the messages map is
            // used, with the generic sorry message as the fallback when the map is empty.
            val message = if (state.maxAttempt) {
                stringResource(R.string.dom_signin_max_attempt_error_message)
            } else {
                // Only one message is shown; with several entries, which one comes first depends
                // on the map's iteration order.
                signinRequestState.handlingError.messages.values.firstOrNull()
                    ?: stringResource(R.string.dom_profile_we_are_sorry_an_error_has_occurred)
            }
            // The trailing lambda is given to ErrorToast, and through it the toast calls
            // resetSignInAttempt on the view model.
            ErrorToast(message, true, true) {
                viewModel.resetSignInAttempt()
            }
        }
    }

    // Like the effect above, this is keyed on Unit and runs once on entry with the same validation
    // rules.
    LaunchedEffect(key1 = Unit) {
        viewModel.updateValidations(PresentationUtils.signInValidations(context))
    }

    // Keyed on the request state, so it restarts on every change. It reports true while the state
    // is Loading and false as soon as the state moves to Error, null or any other state.
    LaunchedEffect(
        key1 = state.signinRequestState,
        block = { blockViewOnLoading(state.signinRequestState is PresentationRequestState.Loading) }
    )

    // This is checked on every recomposition, so onFinished runs in each composition where
    // signinFinished is still true.
    if (state.signinFinished) {
        onFinished()
    }
}

//region SIGN-IN HEADER
@VisibleForTesting
@Composable
fun CreateHeader() {
    // The header is a full-width blue band that centres the logo and title, with extra bottom
    // padding before the form starts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = DomColor.blue)
            .padding(
                start = DomSize.xLarge,
                end = DomSize.xLarge,
                top = DomSize.regular,
                bottom = DomSize.xLarge
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description comes from a string resource, so screen readers announce the
        // logo; the test tag lets UI tests find it.
        Image(
            modifier = Modifier
                .testTag(tag = SIGNIN_HEADER_IMAGE_TAG),
            painter = painterResource(id = R.drawable.dominos_rewards_white),
            contentDescription = stringResource(R.string.dom_profile_header_image)
        )
        Spacer(
            modifier = Modifier
                .height(DomSize.regular)
        )
        Text(
            text = stringResource(R.string.dom_signin_header_title),
            modifier = Modifier
                .testTag(tag = SIGNIN_HEADER_TITLE_TAG),
            color = DomColor.white,
            style = DomTextStyle.bodyBody1Bold,
            textAlign = TextAlign.Center,
        )
    }
}
//endregion

//region SIGN-IN SUBMISSION FORM
/**
 * Composable that creates the view for the Login section of the Sign-in view.
 *
 * @param state - [SignInFormState] instance containing the email and password to insert by the user
 * @param onStateChanged - callback called with a copy of the model's state containing the update entry values from the
 *                          email or password inputs updating the internal state of the model
 * @param onFocusLost - action that performs the validation of the email and password entries anytime either of the inputs lose its focus.
 */
@VisibleForTesting
@Composable
fun CreateLogin(
    state: SignInFormState,
    onStateChanged: (SignInFormState, SignInValidationType) -> Unit,
    onFocusLost: (SignInValidationType) -> Unit,
) {
    // The focus manager and keyboard controller are taken from composition locals so the IME
    // actions below can move focus and hide the keyboard.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = DomSize.large,
                bottom = DomSize.regular,
            )
    ) {
        // This is a controlled input: it shows state.email and reports each edit as a copy of the
        // state. errorInfo is null when the map has no EMAIL entry.
        EmailInput(
            modifier = Modifier
                .testTag(tag = SIGN_IN_EMAIL_TAG),
            placeHolder = stringResource(R.string.dom_login_email_place_holder),
            value = state.email,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(focusDirection = FocusDirection.Next)
                }
            ),
            onFocusLost = {
                onFocusLost(SignInValidationType.EMAIL)
            },
            onEntryFieldChanged = {
                onStateChanged(state.copy(email = it), SignInValidationType.EMAIL)
            },
            errorInfo = state.errorInfo[SignInValidationType.EMAIL],
        )

        // This Spacer has only top padding, so it adds a vertical gap of DomSize.regular between
        // the two inputs.
        Spacer(
            modifier = Modifier
                .padding(
                    top = DomSize.regular,
                )
        )

        // With Done, the keyboard is hidden but no sign-in request is sent. The ?. call skips
        // hiding when no keyboard controller is available.
        Password(
            modifier = Modifier
                .testTag(tag = SIGN_IN_PASSWORD_TAG),
            label = stringResource(R.string.dom_login_password_place_holder),
            value = state.password,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            onFocusLost = {
                onFocusLost(SignInValidationType.PASSWORD)
            },
            onEntryFieldChanged = {
                onStateChanged(state.copy(password = it), SignInValidationType.PASSWORD)
            },
            errorInfo = state.errorInfo[SignInValidationType.PASSWORD]
        )
    }
}
//endregion

//region SIGN-IN ACTIONS
@VisibleForTesting
@Composable
internal fun CreateSignInActionButtons(
    isSignInBtnLoading: Boolean = false,
    signIn: () -> Unit,
    goToSignUp: () -> Unit
) {
    Column {
        // enabled is false while the request is loading, so the button can't be tapped again until
        // the state leaves Loading. circularProgressBarIsActive gets either a spinner
        // configuration or null.
        val roundedButtonState = RoundedButtonStates(
            title = stringResource(R.string.dom_signin_continue_button_description),
            enabled = !isSignInBtnLoading,
            containerColor = DomColor.red,
            momentsBackgroundColor = DomColor.white,
            labelTextStyle = DomTextStyle.labelLabel2,
            circularProgressBarIsActive = getLoadingState(isSignInBtnLoading),
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH
        )

        // The onClick lambda wraps signIn, so each tap makes one call to the view model's
        // onSignIn.
        RoundedButton(
            modifier = Modifier
                .padding(
                    top = DomSize.xLarge,
                    bottom = DomSize.regular,
                )
                .testTag(tag = SIGNIN_BUTTON_TAG),
            states = roundedButtonState,
            state = RoundedButtonActionState(onClick = { signIn() })
        )

        // The "or" row separates the two buttons, with a divider line on each side of the label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // In the semantics, the row is marked as a heading and as disabled.
                    heading()
                    disabled()
                }
                .testTag(tag = SIGNIN_OR_LABEL_TAG),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Both dividers have weight 1, so they split the width left over after the label
            // equally.
            CreateDivider()

            Text(
                text = stringResource(R.string.dom_or),
                modifier = Modifier
                    .padding(
                        horizontal = DomSize.xSmall
                    ),
                color = DomColor.text200,
                style = DomTextStyle.labelLabel5,
            )

            CreateDivider()
        }

        // The join-now button uses the continue button's colours in reverse, a white fill with a
        // red border and red label. It sets no enabled flag and no progress state.
        val createAccountButtonState = RoundedButtonStates(
            title = stringResource(R.string.dom_join_now_button_description),
            containerColor = DomColor.white,
            momentsBackgroundColor = DomColor.red,
            borderColor = DomColor.red,
            labelTextStyle = DomTextStyle.labelLabel2,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
            borderSize = JOIN_NOW_BUTTON_BORDER_SIZE
        )

        RoundedButton(
            modifier = Modifier
                .padding(
                    top = DomSize.regular,
                    bottom = DomSize.large
                )
                .testTag(tag = SIGNUP_BUTTON_TAG),
            states = createAccountButtonState,
            state = RoundedButtonActionState(onClick = goToSignUp)
        )
    }
}

/**
 * The RowScope receiver gives access to weight(), so this can only be called inside a Row.
 */
@Composable
private fun RowScope.CreateDivider() {
    // A 1 dp high Spacer with a background colour draws a horizontal line that stretches to its
    // weighted width.
    Spacer(
        modifier = Modifier
            .height(DIVIDER_HEIGHT)
            .weight(weight = 1F, fill = true)
            .background(color = DomColor.coolGray200)
    )
}
//endregion

//region SIGN-IN OPTIONS
@VisibleForTesting
@Composable
internal fun CreateSignInOptions(goToResetPassword: () -> Unit) {
    // Arrangement.End pushes the forgot-password link to the right edge of the full-width row.
    Row(
        modifier = Modifier
            .padding(top = DomSize.tiny, bottom = DomSize.tiny)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        // The action lambda calls goToResetPassword; navigation itself is up to the caller of
        // SignInView.
        ClickableText(
            state = ClickableTextState(
                text = stringResource(R.string.dom_forgot_password_button_description),
                textStyle = DomTextStyle.bodyBody2Bold
            ),
            ClickableTextAction { goToResetPassword() },
            modifier = Modifier
                .testTag(tag = RESET_PASSWORD_BUTTON_TAG)
        )
    }
}
//endregion

@Composable
private fun getLoadingState(isSignInLoading: Boolean) =
    if (isSignInLoading) {
        // While loading, this returns a white spinner with a 2 dp stroke and a 32 dp size;
        // otherwise it returns null, which the button receives as having no active progress bar.
        CircularProgressBarState(
            backgroundColor = DomColor.white,
            strokeWidth = CIRCULAR_PROGRESS_STROKE,
            size = Modifier.size(CIRCULAR_PROGRESS_SIZE)
        )
    } else {
        null
    }


/**
 * These are public constants, so UI tests can find each element by the same string that is set
 * through testTag.
 */
const val SIGNIN_HEADER_IMAGE_TAG = "signin_header_image_tag"
const val SIGNIN_HEADER_TITLE_TAG = "signin_header_title_tag"

const val SIGN_IN_EMAIL_TAG = "SignInEmail"
const val SIGN_IN_PASSWORD_TAG = "SignInPassword"
const val SIGNIN_BUTTON_TAG = "signin_button_tag"
const val RESET_PASSWORD_BUTTON_TAG = "reset_password_button_tag"
const val SIGNUP_BUTTON_TAG = "signup_button_tag"
const val SIGNIN_OR_LABEL_TAG = "signin_or_label_tag"

/**
 * These sizes are private to this file; they set the spinner's stroke width and overall size.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

private val DIVIDER_HEIGHT = 1.dp
/**
 * The join-now border reuses the spinner stroke value, so both are 2 dp, and changing the stroke
 * also changes the border width.
 */
private val JOIN_NOW_BUTTON_BORDER_SIZE = CIRCULAR_PROGRESS_STROKE
