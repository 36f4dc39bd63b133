/*
 * Renders the sign-up form as a stateless Compose view: every value it shows comes from
 * SignUpFormState, and every edit, focus loss, autofill and opt-in choice goes to
 * SignUpActionState instead of changing anything locally. Typed text flows through small extension
 * helpers that copy the state with the one changed field and name that field by its
 * ValidationType, so the owner can validate it and pass the new state back in. Losing focus on a
 * field reports only its ValidationType, and autofilled text goes to separate autoFill callbacks
 * through semantics handlers. Fields get optional focus requesters from a map, test tags and
 * autofill content types. The bottom of the form shows either an explicit yes/no email preferences
 * choice or a simple opt-in control.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.onAutofillText
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.isStrict
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordComponent
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.presentation.components.strictPassword.validation.StrictPasswordFactory
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponent
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentAction
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInput
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.presentation.components.NumberInput
import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.emailInput.EmailInput
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputAction
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputData
import com.bralenor.domprofile.presentation.view.emailOptIn.EmailOptIn

/**
 * Test tags set on the inputs so UI tests can find each field; each tag is used by exactly one
 * field.
 */
const val SIGN_UP_EMAIL_TAG = "SignUpEmail"
const val SIGN_UP_PASSWORD_TAG = "SignUpPassword"
const val SIGN_UP_CONFIRM_PASSWORD_TAG = "SignUpConfirmPassword"
const val SIGN_UP_FIRST_NAME_TAG = "SignUpFirstName"
const val SIGN_UP_LAST_NAME_TAG = "SignUpLastName"
const val SIGN_UP_PHONE_NUMBER_TAG = "SignUpPhoneNumber"

/**
 * Lays the fields out top to bottom in a fixed order: email, password, strict password checklist,
 * confirm password, first name, last name, phone and the email opt-in area. The Next keyboard
 * action on each text field moves focus forward, so this layout order is the order users step
 * through. A field whose ValidationType has no entry in fieldFocusRequesterMap gets no focus
 * requester, and the default empty map leaves every field without one.
 */
@Composable
fun SignupForm(
    state: SignUpFormState,
    actionState: SignUpActionState,
    fieldFocusRequesterMap: Map<ValidationType, FocusRequester> = emptyMap(),
    strictPasswordState: StrictPasswordState
) {
    // Read once here and shared by the Next actions of the email and both password fields;
    // SimpleInput reads its own.
    val localFocusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.Medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SignupInfoTitle()

        AllFieldsAreRequiredMessage(Modifier.padding(bottom = DomSize.Large))

        // The inner column spaces the inputs evenly, while the title and required-fields message
        // above keep their own padding.
        Column(verticalArrangement = Arrangement.spacedBy(DomSize.Regular)) {
            // A null lookup result is allowed here, because withFocusRequester then leaves the
            // modifier unchanged.
            val emailFocusRequester = fieldFocusRequesterMap[ValidationType.EMAIL]
            EmailInput(
                EmailInputData(
                    modifier = Modifier
                        .withFocusRequester(emailFocusRequester)
                        .testTag(SIGN_UP_EMAIL_TAG)
                        .semantics {
                            // Marks the field as an email address for autofill and sends
                            // autofilled text to autoFillEmail rather than through onEmailChanged.
                            applyEmailSemantics(actionState)
                        },
                    label = cmsString(DOMCMSEnumKeys.EMAIL_ASTERISK),
                    value = state.email,
                    error = state.errorInfo[ValidationType.EMAIL],
                    fieldRequiredState = FieldRequiredState.REQUIRED
                ),
                EmailInputAction(
                    keyboardActions = KeyboardActions(
                        onNext = {
                            localFocusManager.moveFocus(FocusDirection.Next)
                        }
                    ),
                    onFocusLost = {
                        actionState.onEmailFocusChanged(it)
                    },
                    updateState = {
                        actionState.onEmailChanged(state = state, it)
                    }
                )
            )

            val passwordFocusRequester = fieldFocusRequesterMap[ValidationType.PASSWORD]
            // The password error comes from passwordErrorAccordingToPolicy() instead of the
            // errorInfo map used by the other fields, and the text is capped at 40 characters.
            PasswordInput(
                Modifier
                    .withFocusRequester(passwordFocusRequester)
                    .testTag(SIGN_UP_PASSWORD_TAG)
                    .semantics {
                        applyPasswordSemantics(actionState)
                    },
                GenericInputState(
                    text = state.password,
                    errorInfo = state.passwordErrorAccordingToPolicy(),
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next,
                    maxCharacters = 40,
                    hint = cmsString(DOMCMSEnumKeys.PASSWORD_ASTERISK),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            localFocusManager.moveFocus(FocusDirection.Next)
                        }
                    ),
                    fieldRequiredState = FieldRequiredState.REQUIRED
                ),
                GenericInputActionState(
                    onInputChanged = {
                        actionState.onPasswordChanged(state, it)
                    },
                    onFocusChanged = {
                        actionState.onPasswordFocusChanged(it)
                    }
                )
            )
            // The requirement checklist is shown only when the policy is strict;
            // strictPasswordState is supplied by the caller and is not derived from the typed
            // password here.
            AnimatedVisibility(visible = state.passwordPolicy.isStrict()) {
                StrictPasswordComponent(
                    Modifier.padding(vertical = DomSize.XTiny),
                    strictPasswordState
                )
            }

            // Confirm password edits are tagged CONFIRM_PASSWORD, so the owner can handle them
            // apart from PASSWORD, and its error is read from the map under that key.
            val confirmPasswordFocusRequester = fieldFocusRequesterMap[ValidationType.CONFIRM_PASSWORD]
            PasswordInput(
                Modifier
                    .withFocusRequester(confirmPasswordFocusRequester)
                    .testTag(SIGN_UP_CONFIRM_PASSWORD_TAG)
                    .semantics {
                        applyConfirmPasswordSemantics(actionState)
                    },
                GenericInputState(
                    text = state.confirmPassword,
                    errorInfo = state.errorInfo[ValidationType.CONFIRM_PASSWORD],
                    imeAction = ImeAction.Next,
                    maxCharacters = 40,
                    hint = cmsString(DOMCMSEnumKeys.REENTER_PASSWORD_ASTERISK),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            localFocusManager.moveFocus(FocusDirection.Next)
                        }
                    ),
                    fieldRequiredState = FieldRequiredState.REQUIRED
                ),
                GenericInputActionState(
                    onInputChanged = {
                        actionState.onConfirmPasswordChanged(state, it)
                    },
                    onFocusChanged = {
                        actionState.onConfirmPasswordFocusChanged(it)
                    }
                )
            )

            val firstNameFocusRequester = fieldFocusRequesterMap[ValidationType.FIRST_NAME]
            // First and last name share SimpleInput, which limits input to letters and white
            // space.
            SimpleInput(
                modifier = Modifier
                    .withFocusRequester(firstNameFocusRequester)
                    .testTag(SIGN_UP_FIRST_NAME_TAG)
                    .semantics {
                        applyFirstNameSemantics(actionState)
                    },
                label = cmsString(DOMCMSEnumKeys.FIRST_NAME_ASTERISK),
                input = state.firstName,
                errorInfo = state.errorInfo[ValidationType.FIRST_NAME],
                onFocusChange = { actionState.onFirstNameFocusChanged(it) },
                onValueChange = { actionState.onFirstNameChanged(state, it) }
            )

            val lastNameFocusRequester = fieldFocusRequesterMap[ValidationType.LAST_NAME]
            SimpleInput(
                modifier = Modifier
                    .withFocusRequester(lastNameFocusRequester)
                    .testTag(SIGN_UP_LAST_NAME_TAG)
                    .semantics {
                        applyLastNameSemantics(actionState)
                    },
                label = cmsString(DOMCMSEnumKeys.LAST_NAME_ASTERISK),
                input = state.lastName,
                errorInfo = state.errorInfo[ValidationType.LAST_NAME],
                onFocusChange = { actionState.onLastNameFocusChanged(it) },
                onValueChange = {
                    actionState.onLastNameChanged(state, it)
                }
            )

            val phoneNumberFocusRequester = fieldFocusRequesterMap[ValidationType.PHONE_NUMBER]
            // The phone field shows state.phoneMask and reads its error from the map as info; its
            // change and focus callbacks follow the same pattern as the text fields.
            NumberInput(
                modifier = Modifier
                    .withFocusRequester(phoneNumberFocusRequester)
                    .testTag(SIGN_UP_PHONE_NUMBER_TAG)
                    .semantics {
                        applyPhoneNumberSemantics(actionState)
                    },
                label = cmsString(DOMCMSEnumKeys.PHONE_NUMBER_ASTERISK),
                value = state.phoneNumber,
                phoneMask = state.phoneMask,
                onFocusLost = { actionState.onPhoneNumberFocusChanged(it) },
                updateState = {
                    actionState.onPhoneNumberChanged(state, it)
                },
                info = state.errorInfo[ValidationType.PHONE_NUMBER],
                fieldRequiredState = FieldRequiredState.REQUIRED
            )

            // Placed last inside the spaced column, so the opt-in control gets the same spacing as
            // the inputs.
            CreateEmailOptInComponent(
                state = state,
                setState = actionState
            )
        }
    }
}

/**
 * Reports focus only when it is lost; gaining focus does nothing. For example, pressing Next in
 * email calls onFocusChange(EMAIL) once, and the password field reports nothing until it too loses
 * focus. The other FocusChanged helpers keep the same rule for their own fields.
 */
private fun SignUpActionState.onEmailFocusChanged(isFocused: Boolean) {
    if (!isFocused) {
        onFocusChange(ValidationType.EMAIL)
    }
}

/**
 * Builds the next state by copying the state captured at the last composition with the new
 * password and tags it PASSWORD; typing "ab" after "a" gives onStateChanged(state.copy(password =
 * "ab"), PASSWORD). Since each copy starts from the state passed into SignupForm, the owner is
 * expected to pass the new state back in, so that the next callback copies from it.
 */
private fun SignUpActionState.onPasswordChanged(state: SignUpFormState, password: String) {
    onStateChanged(state.copy(password = password), ValidationType.PASSWORD)
}

/**
 * Same copy-and-tag pattern as onPasswordChanged; the helpers for last name, email, confirm
 * password and phone differ only in the field and the ValidationType.
 */
private fun SignUpActionState.onFirstNameChanged(state: SignUpFormState, firstName: String) {
    onStateChanged(state.copy(firstName = firstName), ValidationType.FIRST_NAME)
}

private fun SignUpActionState.onLastNameChanged(state: SignUpFormState, lastName: String) {
    onStateChanged(state.copy(lastName = lastName), ValidationType.LAST_NAME)
}

private fun SignUpActionState.onEmailChanged(state: SignUpFormState, email: String) {
    onStateChanged(state.copy(email = email), ValidationType.EMAIL)
}

private fun SignUpActionState.onConfirmPasswordChanged(state: SignUpFormState, confirmPassword: String) {
    onStateChanged(state.copy(confirmPassword = confirmPassword), ValidationType.CONFIRM_PASSWORD)
}

private fun SignUpActionState.onPhoneNumberChanged(state: SignUpFormState, phoneNumber: String) {
    onStateChanged(state.copy(phoneNumber = phoneNumber), ValidationType.PHONE_NUMBER)
}

private fun SignUpActionState.onPasswordFocusChanged(isFocused: Boolean) {
    if (!isFocused) {
        onFocusChange(ValidationType.PASSWORD)
    }
}

private fun SignUpActionState.onConfirmPasswordFocusChanged(isFocused: Boolean) {
    if (!isFocused) {
        onFocusChange(ValidationType.CONFIRM_PASSWORD)
    }
}

private fun SignUpActionState.onFirstNameFocusChanged(isFocused: Boolean) {
    if (!isFocused) {
        onFocusChange(ValidationType.FIRST_NAME)
    }
}

private fun SignUpActionState.onLastNameFocusChanged(isFocused: Boolean) {
    if (!isFocused) {
        onFocusChange(ValidationType.LAST_NAME)
    }
}

private fun SignUpActionState.onPhoneNumberFocusChanged(isFocused: Boolean) {
    if (!isFocused) {
        onFocusChange(ValidationType.PHONE_NUMBER)
    }
}

/**
 * Used by the simple opt-in control: it updates the state under EMAIL_OPT_IN and then also reports
 * the raw value through emailOptInStateChanged, a call the preferences component does not make.
 */
private fun SignUpActionState.onEmailOptInChanged(value: Boolean, state: SignUpFormState) {
    onStateChanged(state.copy(emailOptIn = value), ValidationType.EMAIL_OPT_IN)
    emailOptInStateChanged(value)
}

/**
 * Returns the receiver unchanged for null, so fields without a map entry still build; otherwise it
 * attaches the requester so the map's owner can move focus to that field.
 */
private fun Modifier.withFocusRequester(focusRequester: FocusRequester?): Modifier {
    if (focusRequester == null) {
        return this
    }
    return this.focusRequester(focusRequester)
}

@Composable
private fun CreateEmailOptInComponent(
    state: SignUpFormState,
    setState: SignUpActionState
) {
    // The two visibility conditions are opposites, so for any state one control is shown, and the
    // other animates out when requiresEmailOptInSelection changes.
    AnimatedVisibility(visible = state.requiresEmailOptInSelection) {
        CreateEmailPreferencesComponent(state, setState)
    }
    // EmailOptIn gets a plain Boolean from isTrue() on state.emailOptIn and reports changes
    // through onEmailOptInChanged.
    AnimatedVisibility(visible = !state.requiresEmailOptInSelection) {
        EmailOptIn(
            value = state.emailOptIn.isTrue(),
            onActionChanged = { setState.onEmailOptInChanged(it, state) }
        )
    }
}

/**
 * On each choice it makes three calls in order: it updates the state with the chosen value under
 * EMAIL_OPT_IN, reports the chosen label through onTrackElementClicked, and calls
 * onFocusChange(EMAIL_OPT_IN), the same call the other fields make when they lose focus. Unlike
 * onEmailOptInChanged, it does not call emailOptInStateChanged. The error shown comes from the
 * errorInfo map under EMAIL_OPT_IN.
 */
@Composable
fun CreateEmailPreferencesComponent(state: SignUpFormState, action: SignUpActionState) {
    EmailPreferencesComponent(
        state = EmailPreferencesComponentState(
            title = cmsString(DOMCMSEnumKeys.EMAIL_PREFERENCES),
            positiveOption = cmsString(DOMCMSEnumKeys.YES_I_WOULD_LIKE_TO_RECEIVE_MARKETING_EMAILS),
            negativeOption = cmsString(DOMCMSEnumKeys.NO_I_DO_NOT_WISH_TO_RECEIVE_MARKETING_EMAILS),
            selectedOption = state.emailOptIn,
            validation = state.errorInfo[ValidationType.EMAIL_OPT_IN]
        ),
        action = EmailPreferencesComponentAction(
            onOptionSelected = { emailOptIn: Boolean, selectedLabel: String ->
                action.onStateChanged(state.copy(emailOptIn = emailOptIn), ValidationType.EMAIL_OPT_IN)
                action.onTrackElementClicked(selectedLabel)
                action.onFocusChange(ValidationType.EMAIL_OPT_IN)
            }
        )
    )
}

/**
 * Each autofill handler passes only the plain text of the AnnotatedString to the matching autoFill
 * callback and returns true to report the autofill as handled. None of them goes through the
 * Changed helpers or onStateChanged.
 */
private fun onEmailAutoFill(setState: SignUpActionState, text: AnnotatedString): Boolean {
    setState.autoFillEmail(text.text)
    return true
}

private fun onPasswordAutoFill(setState: SignUpActionState, text: AnnotatedString): Boolean {
    setState.autoFillPassword(text.text)
    return true
}

private fun onConfirmPasswordAutoFill(
    setState: SignUpActionState,
    text: AnnotatedString
): Boolean {
    setState.autoFillConfirmPassword(text.text)
    return true
}

private fun onFirstNameAutoFill(setState: SignUpActionState, text: AnnotatedString): Boolean {
    setState.autoFillFirstName(text.text)
    return true
}

private fun onLastNameAutoFill(setState: SignUpActionState, text: AnnotatedString): Boolean {
    setState.autoFillLastName(text.text)
    return true
}

private fun onPhoneNumberAutoFill(setState: SignUpActionState, text: AnnotatedString): Boolean {
    setState.autoFillPhoneNumber(text.text)
    return true
}

/**
 * Each apply semantics helper sets the autofill content type for its field and registers the
 * matching handler; SignupForm calls them inside the semantics block of each field.
 */
private fun SemanticsPropertyReceiver.applyEmailSemantics(setState: SignUpActionState) {
    contentType = ContentType.EmailAddress
    onAutofillText {
        onEmailAutoFill(setState, it)
    }
}

private fun SemanticsPropertyReceiver.applyFirstNameSemantics(setState: SignUpActionState) {
    contentType = ContentType.PersonFirstName
    onAutofillText {
        onFirstNameAutoFill(setState, it)
    }
}

private fun SemanticsPropertyReceiver.applyPasswordSemantics(setState: SignUpActionState) {
    contentType = ContentType.Password
    onAutofillText {
        onPasswordAutoFill(setState, it)
    }
}

/**
 * Shares ContentType.Password with the password field, but its autofilled text goes to
 * autoFillConfirmPassword.
 */
private fun SemanticsPropertyReceiver.applyConfirmPasswordSemantics(setState: SignUpActionState) {
    contentType = ContentType.Password
    onAutofillText {
        onConfirmPasswordAutoFill(setState, it)
    }
}

private fun SemanticsPropertyReceiver.applyLastNameSemantics(setState: SignUpActionState) {
    contentType = ContentType.PersonLastName
    onAutofillText {
        onLastNameAutoFill(setState, it)
    }
}

private fun SemanticsPropertyReceiver.applyPhoneNumberSemantics(setState: SignUpActionState) {
    contentType = ContentType.PhoneNumber
    onAutofillText {
        onPhoneNumberAutoFill(setState, it)
    }
}

/**
 * Preview with the default state and a SignUpActionState built from twelve no-op lambdas, the
 * second taking two arguments; setupStringsForPreview runs before the form is built.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SignupFormRegularPasswordPreview() {
    setupStringsForPreview()
    SignupForm(
        state = SignUpFormState(),
        actionState = SignUpActionState({}, { _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}),
        strictPasswordState = StrictPasswordState(emptyList())
    )
}

/**
 * Same as the regular preview but with PasswordPolicy.STRICT, so the checklist is visible and
 * filled with StrictPasswordFactory.requirements().
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun SignupFormStrictPasswordPreview() {
    setupStringsForPreview()
    SignupForm(
        state = SignUpFormState(passwordPolicy = PasswordPolicy.STRICT),
        actionState = SignUpActionState({}, { _, _ -> }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}),
        strictPasswordState = StrictPasswordState(StrictPasswordFactory.requirements())
    )
}

/**
 * Required name field with a text keyboard, a Next action that moves focus forward and a
 * 40-character cap; everything it shows comes from its parameters.
 */
@Composable
private fun SimpleInput(
    modifier: Modifier,
    label: String,
    input: String,
    errorInfo: GenericInputErrorInfo?,
    onFocusChange: (Boolean) -> Unit,
    onValueChange: (String) -> Unit
) {
    val localFocusManager = LocalFocusManager.current
    val keyboardActions = KeyboardActions(
        onNext = {
            localFocusManager.moveFocus(FocusDirection.Next)
        }
    )

    val state = GenericInputState(
        text = input,
        errorInfo = errorInfo,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
        maxCharacters = 40,
        hint = label,
        keyboardActions = keyboardActions,
        fieldRequiredState = FieldRequiredState.REQUIRED
    )

    // Accepts only input made of letters or white space
    val inputFilter = remember {
        { input: String -> input.all { it.isLetter() || it.isWhitespace() } }
    }

    // The filter, change and focus callbacks are passed by position, so their order must match the
    // parameters of GenericInputActionState. The filter accepts "Ana Li" but rejects "Ana1", and
    // it accepts the empty string because all() is true when there are no characters, so the field
    // can still be cleared.
    GenericInput(
        data = state,
        action = GenericInputActionState(
            inputFilter,
            onValueChange,
            onFocusChange
        ),
        modifier = modifier
    )
}
