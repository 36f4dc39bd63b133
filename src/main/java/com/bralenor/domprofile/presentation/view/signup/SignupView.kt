/*
 * Builds the signup screen in Compose. SignupView collects the form and strict-password state from
 * the view model, wraps view-model and navigation callbacks in a SignUpActionState, and passes
 * both to Content, which lays out rewards, form, enrolling text and signup button in a LazyColumn.
 * Each press of the signup button raises a click counter. Once errors for every validation type
 * are present, Content announces the first enabled error and moves focus to that field. Effects in
 * SignupView forward the loading state to blockViewOnLoading and, once signupFinished turns true,
 * call redirectFun or fall back to actions.signUpFinished.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessageOrDefault
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.presentation.components.strictPassword.validation.StrictPasswordFactory
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.actions.DOMProfileExternalActions
import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.sections.RewardsSection
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel
import kotlinx.coroutines.delay
import com.bralenor.domcommons.DOMCMSEnumKeys as DomcommonsCMSEnumKeys

/**
 * Entry point for the signup view
 */
@Composable
fun SignupView(
    viewModel: SignUpViewModel,
    actions: DOMProfileExternalActions,
    blockViewOnLoading: (Boolean) -> Unit,
    redirectFun: (() -> Unit)? = null
) {
    val signUpFormState by viewModel.signUpFormState.collectAsState()
    val strictPasswordState by viewModel.strictPasswordState.collectAsState()

    // Arguments are positional, so their order must match SignUpActionState's constructor; the
    // object is rebuilt on every recomposition because it is not remembered.
    val actionState =
        SignUpActionState(
            { validationType ->
                viewModel.updateValidations(
                    signUpFormState.password,
                    signUpFormState.phoneMask.mask
                )
                // Validations are recomputed from the current password and phone mask first, so
                // the async check for the given type starts from them, with no delay.
                viewModel.triggerAsyncValidation(validationType, PresentationUtils.NO_DELAY)
            },
            { newState, type ->
                onValidationStateChanged(viewModel, newState, type)
            },
            viewModel::trackEmailOptIn,
            actions::navigateToTermsOfUse,
            actions::navigateToTermsAndConditions,
            viewModel::signUp,
            viewModel::autofillEmail,
            { password ->
                viewModel.updateValidations(password, signUpFormState.phoneMask.mask)
                // Validations are refreshed against the autofilled password before it is stored,
                // so password rules reflect the new value.
                viewModel.autofillPassword(password)
            },
            viewModel::autofillConfirmPassword,
            viewModel::autofillFirstName,
            viewModel::autofillLastName,
            viewModel::autofillPhoneNumber,
            viewModel::onTrackElementClicked
        )

    Content(
        state = signUpFormState,
        strictPasswordState = strictPasswordState,
        actionState = actionState
    )

    // The Unit key runs setupInitialState once when SignupView enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.setupInitialState()
    }

    // Keyed on the request state, so blocking is re-evaluated on each change: true only while
    // Loading, false for any other state, including null.
    LaunchedEffect(signUpFormState.signupRequestState) {
        blockViewOnLoading(signUpFormState.signupRequestState is PresentationRequestState.Loading)
    }
    // This also runs on first composition, which unblocks the view. If signupFinished flips again
    // during the 100 ms wait, this run is cancelled and restarted. Since invoke returns Unit, the
    // elvis fallback to actions.signUpFinished runs only when redirectFun is null.
    LaunchedEffect(signUpFormState.signupFinished) {
        blockViewOnLoading(false)
        delay(SMALL_DELAY)
        if (signUpFormState.signupFinished) {
            redirectFun?.invoke() ?: actions.signUpFinished()
        }
    }
}

/**
 * Test tag set on the LazyColumn in Content.
 */
const val SIGN_UP_VIEW_TAG = "SignupViewTag"
/**
 * Stable item keys for the four LazyColumn items, so each item keeps its state if the list is
 * recomposed.
 */
const val REWARDS_SECTION_KEY = "rewards_section"
const val SIGN_UP_FORM_KEY = "sign_up_form"
const val SIGN_UP_BUTTON_KEY = "sign_up_button"
const val ENROLLING_TEXT_KEY = "enrolling_text"
/**
 * Milliseconds waited both before the redirect check and before the error announcement in Content.
 */
const val SMALL_DELAY = 100L

@Composable
private fun Content(
    state: SignUpFormState,
    strictPasswordState: StrictPasswordState,
    actionState: SignUpActionState
) {
    val view = LocalView.current

    val focusManager = LocalFocusManager.current
    // signUpClickCount grows on every button press; lastHandledErrorAnnouncementClick stores the
    // click whose error was announced, so each press announces at most once.
    val signUpClickCount = remember { mutableIntStateOf(0) }
    val lastHandledErrorAnnouncementClick = remember { mutableIntStateOf(0) }
    // Stable focus requester for the signup button - created once and reused across recompositions
    val buttonFocusRequester = remember { FocusRequester() }
    // One remembered FocusRequester per ValidationType, handed to SignupForm and reused across
    // recompositions so the effect below can focus the matching field.
    val focusRequesters = remember {
        ValidationType.entries.associateWith { FocusRequester() }
    }

    val errorInfo = state.errorInfo

    // Restarts on each new click and each new errorInfo map. It returns early when no click has
    // happened yet, when this click was already announced, or when errorInfo lacks an entry per
    // ValidationType. For example, with five types and three entries, nothing happens until
    // errorInfo fills in.
    LaunchedEffect(signUpClickCount.intValue, errorInfo) {
        if (
            signUpClickCount.intValue == 0 ||
            lastHandledErrorAnnouncementClick.intValue == signUpClickCount.intValue ||
            state.errorInfo.size < ValidationType.entries.size
        ) return@LaunchedEffect

        // A new click or a new errorInfo during this wait cancels this run before anything is
        // read.
        delay(SMALL_DELAY)

        // The winner is the first ValidationType in declaration order whose error is enabled, not
        // the first field on screen.
        val firstFocusableInvalidField = ValidationType.entries.firstOrNull { type ->
            state.errorInfo[type]?.enabled == true
        }

        // A null or blank message skips the announcement and leaves lastHandled unchanged, so a
        // later errorInfo change for the same click can still announce.
        val firstInvalidFieldMessage = firstFocusableInvalidField
            ?.let { state.errorInfo[it] }
            ?.takeIf { it.enabled }
            ?.errorMessage

        if (!firstInvalidFieldMessage.isNullOrBlank()) {
            // Clear focus and move it to the signup button
            runCatching {
                // Any exception thrown by the focus calls is discarded by runCatching, so the
                // announcement still happens.
                focusManager.clearFocus(true)
                buttonFocusRequester.requestFocus()
            }
            lastHandledErrorAnnouncementClick.intValue = signUpClickCount.intValue
            // The message is announced only after focus has been moved to the button.
            view.announceForAccessibility(firstInvalidFieldMessage)
        }
        // Focus goes to the first invalid field even when no message was announced for it.
        if (firstFocusableInvalidField != null) {
            runCatching {
                // Request focus on the first invalid field
                focusRequesters[firstFocusableInvalidField]?.requestFocus()
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag(SIGN_UP_VIEW_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Layout and all focus and click state are forwarded so items can use them without owning
        // them.
        renderLazyContent(
            state = state,
            actionState = actionState,
            focusRequesters = focusRequesters,
            strictPasswordState = strictPasswordState,
            buttonFocusRequester = buttonFocusRequester,
            focusManager = focusManager,
            signUpClickCount = signUpClickCount
        )
    }

    // The toast shows while the request state is Error. On dismiss, a copy with a null request
    // state is sent through onStateChanged. EMAIL is not PASSWORD, so if this reaches
    // onValidationStateChanged, the cleared state goes to updateState and the toast disappears.
    if (state.signupRequestState is PresentationRequestState.Error) {
        val errorText = state.signupRequestState.errorMessageOrDefault()
        ErrorToast(errorText, true, true) {
            actionState.onStateChanged(
                state.copy(signupRequestState = null),
                ValidationType.EMAIL
            )
        }
    }
}

private fun LazyListScope.renderLazyContent(
    state: SignUpFormState,
    actionState: SignUpActionState,
    focusRequesters: Map<ValidationType, FocusRequester>,
    strictPasswordState: StrictPasswordState,
    buttonFocusRequester: FocusRequester,
    focusManager: FocusManager,
    signUpClickCount: MutableState<Int>
) {
    // Items are emitted in a fixed order (rewards, form, enrolling text, button), each under its
    // own key.
    item(REWARDS_SECTION_KEY) {
        renderRewardsItem(state)
    }
    item(SIGN_UP_FORM_KEY) {
        renderSignupFormItem(state, actionState, focusRequesters, strictPasswordState)
    }
    item(ENROLLING_TEXT_KEY) {
        renderEnrollingTextItem(actionState)
    }
    item(SIGN_UP_BUTTON_KEY) {
        renderSignupButtonItem(
            buttonFocusRequester = buttonFocusRequester,
            state = state,
            focusManager = focusManager,
            actionState = actionState,
            signUpClickCount = signUpClickCount
        )
    }
}

@Composable
private fun renderRewardsItem(state: SignUpFormState) {
    RewardsSection(state.imagePath)
}

@Composable
private fun renderSignupFormItem(
    state: SignUpFormState,
    actionState: SignUpActionState,
    focusRequesters: Map<ValidationType, FocusRequester>,
    strictPasswordState: StrictPasswordState
) {
    SignupForm(
        state,
        actionState,
        focusRequesters,
        strictPasswordState
    )
}

@Composable
private fun renderEnrollingTextItem(actionState: SignUpActionState) {
    // The lambdas delegate to actionState at click time, so clicks use whichever actionState was
    // passed in.
    CreateEnrollingText(
        { actionState.onTermsAndConditionsClicked() },
        { actionState.onTermsOfUseClicked() }
    )
}


@Composable
private fun renderSignupButtonItem(
    buttonFocusRequester: FocusRequester,
    state: SignUpFormState,
    focusManager: FocusManager,
    actionState: SignUpActionState,
    signUpClickCount: MutableState<Int>
) {
    // The Box is made focusable and bound to buttonFocusRequester, so focus can be moved to the
    // button area after it is cleared.
    Box(
        modifier = Modifier
            .focusRequester(buttonFocusRequester)
            .focusable()
    ) {
        SignupButton(
            state.signupRequestState is PresentationRequestState.Loading,
            {
                // Focus moves to the button first, then the click is counted, and only then does
                // signup start. The counter change is what keys the error-announcement effect in
                // Content.
                runCatching {
                    // Clear focus and move it to the signup button
                    focusManager.clearFocus(true)
                    buttonFocusRequester.requestFocus()
                }
                signUpClickCount.value = signUpClickCount.value + 1
                actionState.onConfirmSignUp()
            }
        )
    }
}

/**
 * Routes field edits by type. A PASSWORD edit recomputes validations from the new password and
 * mask and starts the strict-password check without calling updateState. Any other type replaces
 * the view model state with newState.
 */
private fun onValidationStateChanged(
    model: SignUpViewModel,
    newState: SignUpFormState,
    type: ValidationType
) {
    if (type == ValidationType.PASSWORD) {
        model.updateValidations(
            newState.password,
            newState.phoneMask.mask
        )
        model.triggerAsyncStrictPasswordValidation()
    } else {
        model.updateState(newState)
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SignupViewPreview() {
    // CMS strings are registered before composing, so the texts the form reads resolve in the
    // preview.
    setupStringsForPreview()
    val state = SignUpFormState()
    val strictPasswordState = StrictPasswordState(emptyList())
    val actionState = SignUpActionState(
        {}, { _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
    )
    Content(
        state = state,
        strictPasswordState = strictPasswordState,
        actionState = actionState
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SignupViewStrictPasswordPreview() {
    setupStringsForPreview()
    // The STRICT policy with the factory's requirements makes the preview show the strict password
    // requirement list.
    val state = SignUpFormState(passwordPolicy = PasswordPolicy.STRICT)
    val strictPasswordState =
        StrictPasswordState(StrictPasswordFactory.requirements())
    val actionState = SignUpActionState(
        {}, { _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
    )

    Content(
        state = state,
        strictPasswordState = strictPasswordState,
        actionState = actionState
    )
}

@ExcludeFromJacocoGeneratedReport
fun setupStringsForPreview() {
    setCMSString(
        DOMCMSEnumKeys.JOIN_TODAY_AND_START_EARNING,
        "Join today and start earning points toward FREE Acme Pizza every two orders."
    )

    setCMSString(
        DomcommonsCMSEnumKeys.ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED,
        "All fields marked with an asterisk ( * ) are required."
    )

    setCMSString(
        DOMCMSEnumKeys.FINISH_SIGNING_UP,
        "Finish signing up"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.EMAIL_ASTERISK,
        "Email*"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.PASSWORD_ASTERISK,
        "Password*"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.REENTER_PASSWORD_ASTERISK,
        "Re-enter Password*"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.FIRST_NAME_ASTERISK,
        "First name*"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.LAST_NAME_ASTERISK,
        "Last name*"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.PHONE_NUMBER_ASTERISK,
        "Phone number*"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.PASSWORD_MUST_CONTAIN,
        "Password must contain:"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.AT_LEAST_8_CHARACTERS,
        "Please enter at least 8 characters."
    )

    setCMSString(
        DomcommonsCMSEnumKeys.MIXTURE_UPPERCASE_LOWERCASE,
        "A mixture of uppercase and lowercase letters"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.COMBINATION_NUMBERS_LETTERS,
        "A combination of numbers and letters"
    )

    setCMSString(
        DomcommonsCMSEnumKeys.AT_LEAST_ONE_SPECIAL_CHARACTER,
        "At least one special character (eg: @#\$&!%)"
    )
}
