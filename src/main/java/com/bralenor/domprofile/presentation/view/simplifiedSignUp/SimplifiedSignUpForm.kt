/*
 * Renders a sign-up form in which the email is shown read-only and the user enters a password, its
 * confirmation and an email marketing choice. The form keeps no state of its own. Each edit builds
 * a copy of SignUpFormState with only the edited field replaced and passes it, with a
 * ValidationType, to actionState.onStateChanged. Focus changes go to onFocusChange with the same
 * type. What appears next depends on the caller passing new data and strictPasswordState back in,
 * including error texts and which opt-in control shows.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.isStrict
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordComponent
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponent
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentAction
import com.bralenor.domcommons.presentation.emailpreferences.EmailPreferencesComponentState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInput
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.emailOptIn.EmailOptIn
import com.bralenor.domprofile.presentation.view.sections.RewardsSection
import com.bralenor.domprofile.presentation.view.signup.SignupInfoTitle

/**
 * UI tests locate the form's nodes by these strings, so any test that looks a node up by its old
 * value must change with it.
 */
const val SIMPLIFIED_SIGN_UP_FORM_COLUMN_TAG = "SimplifiedSignUpFormColumn"
const val SIMPLIFIED_SIGN_UP_EMAIL_TAG = "SimplifiedSignUpEmailTag"
const val SIMPLIFIED_SIGN_UP_EMAIL_LABEL_TAG = "SimplifiedSignUpEmailLabelTag"
const val SIMPLIFIED_SIGN_UP_PASSWORD_TAG = "SimplifiedSignUpPasswordTag"
const val SIMPLIFIED_SIGN_UP_CONFIRM_PASSWORD_TAG =
    "SimplifiedSignUpConfirmPasswordTag"

/**
 * Every callback copies the data captured at this composition, so the caller must recompose with
 * the updated state. Otherwise a second edit would be built on the stale copy and drop the first.
 */
@Composable
fun SimplifiedSignUpForm(
    data: SignUpFormState,
    actionState: SimplifiedSignUpActionState,
    strictPasswordState: StrictPasswordState
) {
    // May be null when no software keyboard controller is available; it is used only to hide the
    // keyboard when Done is pressed on the confirmation field.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Lets the password field's Next action move focus to the following focusable field, which in
    // this layout is the confirmation input.
    val focusManager = LocalFocusManager.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth().testTag(SIMPLIFIED_SIGN_UP_FORM_COLUMN_TAG)
    ) {
        RewardsSection(data.imagePath)

        Column(modifier = Modifier.padding(horizontal = DomSize.medium)) {
            SignupInfoTitle()
            AllFieldsAreRequiredMessage(modifier = Modifier.padding(bottom = DomSize.large))

            // The email is displayed as plain text, so this form offers no way to edit it and
            // sends no change for it.
            EmailField(email = data.email)

            Spacer(modifier = Modifier.height(DomSize.large))

            // The password error comes from passwordErrorAccordingToPolicy, while the confirmation
            // field below reads its error straight from the errorInfo map. Input is capped at 40
            // characters here; the hint key names an 8 to 40 range, but no lower bound is enforced
            // in this file.
            val passwordState =
                GenericInputState(
                    text = data.password,
                    errorInfo = data.passwordErrorAccordingToPolicy(),
                    imeAction = ImeAction.Next,
                    maxCharacters = 40,
                    hint = cmsString(DOMCMSEnumKeys.PASSWORD_8_TO_40_CHAR_ASTERISK),
                    keyboardActions =
                        KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Next) },
                        ),
                    fieldRequiredState = FieldRequiredState.REQUIRED,
                )
            // Computed once per composition from the policy; it only decides whether the strict
            // password component below is visible.
            val isStrict = data.passwordPolicy.isStrict()
            // Typing sends a copy with just password changed, tagged PASSWORD. Any focus change,
            // gained or lost, reports PASSWORD without saying which.
            PasswordInput(
                modifier = Modifier.testTag(SIMPLIFIED_SIGN_UP_PASSWORD_TAG),
                data = passwordState,
                action =
                    GenericInputActionState(
                        onInputChanged = { value ->
                            actionState.onStateChanged(
                                data.copy(password = value),
                                ValidationType.PASSWORD,
                            )
                        },
                        onFocusChanged = { actionState.onFocusChange(ValidationType.PASSWORD) },
                    ),
            )
            // Switching between policies animates the component in or out. Its content comes
            // entirely from strictPasswordState, which the caller supplies and this form never
            // updates.
            AnimatedVisibility(visible = isStrict) {
                StrictPasswordComponent(
                    modifier =
                        Modifier.padding(
                            vertical =
                                DomSize.xTiny,
                        ),
                    state = strictPasswordState,
                )
            }

            Spacer(modifier = Modifier.height(DomSize.regular))

            // The error is looked up under CONFIRM_PASSWORD. With no entry in the map the lookup
            // yields null, and that null is passed on as the error. Done hides the keyboard only
            // when a controller exists.
            val reEnterPasswordState =
                GenericInputState(
                    text = data.confirmPassword,
                    errorInfo = data.errorInfo[ValidationType.CONFIRM_PASSWORD],
                    imeAction = ImeAction.Done,
                    maxCharacters = 40,
                    hint =
                        cmsString(DOMCMSEnumKeys.REENTER_PASSWORD_ASTERISK),
                    keyboardActions =
                        KeyboardActions(
                            onDone = { keyboardController?.hide() },
                        ),
                    fieldRequiredState = FieldRequiredState.REQUIRED,
                )
            // Mirrors the password input but writes confirmPassword and tags both callbacks with
            // CONFIRM_PASSWORD.
            PasswordInput(
                modifier = Modifier.testTag(SIMPLIFIED_SIGN_UP_CONFIRM_PASSWORD_TAG),
                data = reEnterPasswordState,
                action =
                    GenericInputActionState(
                        onInputChanged = { value ->
                            actionState.onStateChanged(
                                data.copy(confirmPassword = value),
                                ValidationType.CONFIRM_PASSWORD,
                            )
                        },
                        onFocusChanged = {
                            actionState.onFocusChange(ValidationType.CONFIRM_PASSWORD)
                        },
                    ),
            )
            Spacer(modifier = Modifier.height(DomSize.large))
            // Which opt-in control appears is chosen inside from requiresEmailOptInSelection.
            CreateEmailOptInComponent(data, actionState)
        }
    }
}

/**
 * Shows a CMS label in bold and the email below it, each with its own test tag so tests can check
 * label and value separately.
 */
@Composable
private fun EmailField(email: String) {
    Column {
        Text(
            text = cmsString(DOMCMSEnumKeys.EMAIL),
            modifier = Modifier
                .testTag(SIMPLIFIED_SIGN_UP_EMAIL_LABEL_TAG)
            ,
            fontSize = TextUnit.Unspecified,
            textAlign = TextAlign.Start,
            style = DomTextStyle.bodyBody1Bold,
        )
        Spacer(modifier = Modifier.height(DomSize.tiny))
        Text(
            text = email,
            modifier = Modifier
                .testTag(SIMPLIFIED_SIGN_UP_EMAIL_TAG)
            ,
            fontSize = TextUnit.Unspecified,
            textAlign = TextAlign.Start,
            style = DomTextStyle.bodyBody2,
        )
    }
}

/**
 * The preview fills in only the email, leaving every other field at its default. All callbacks are
 * no-ops, so edits in the preview never update what is shown. It is kept out of the coverage
 * report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun SimplifiedSignUpFormPreview() {
    SimplifiedSignUpForm(
        data =
            SignUpFormState(
                email = "email@email.com",
            ),
        actionState =
            SimplifiedSignUpActionState(
                onFocusChange = { _ -> },
                onStateChanged = { _, _ -> },
                emailOptInStateChanged = {},
                onConfirmSignUp = {},
                navigateToTermsAndConditions = {},
                navigateToTermsOfUse = {},
                onContinueToTracker = {},
                onTrackElementClicked = { _ -> },
            ),
        strictPasswordState = StrictPasswordState(),
    )
}

// Shows the explicit yes/no preference choice when a selection is required, otherwise the opt-in toggle.
@Composable
private fun CreateEmailOptInComponent(
    data: SignUpFormState,
    actionState: SimplifiedSignUpActionState
) {
    // The two visibility conditions are complementary, so exactly one control is meant to show.
    // While a switch animates, both may briefly be composed.
    AnimatedVisibility(visible = data.requiresEmailOptInSelection) {
        CreateEmailPreferencesComponent(data, actionState)
    }
    AnimatedVisibility(visible = !data.requiresEmailOptInSelection) {
        // isTrue turns a null emailOptIn into false, so an unset choice shows as unchecked. On
        // toggle, the state update with EMAIL_OPT_IN is sent first and emailOptInStateChanged is
        // called second.
        EmailOptIn(
            data.emailOptIn.isTrue(),
            { isSelected ->
                actionState.onStateChanged(
                    data.copy(emailOptIn = isSelected),
                    ValidationType.EMAIL_OPT_IN,
                )
                actionState.emailOptInStateChanged.invoke(isSelected)
            },
        )
    }
}

/**
 * Selecting an option does three things in order: it sends the updated state, reports the chosen
 * label to onTrackElementClicked, and then signals a focus change for EMAIL_OPT_IN. Validation
 * text for the choice comes from errorInfo under EMAIL_OPT_IN.
 */
@Composable
private fun CreateEmailPreferencesComponent(
    data: SignUpFormState,
    actionState: SimplifiedSignUpActionState
) {
    // selectedOption takes the raw emailOptIn rather than isTrue(), so a null value reaches
    // the component unconverted, unlike the toggle branch, which turns null into false.
    EmailPreferencesComponent(
        state =
            EmailPreferencesComponentState(
                selectedOption = data.emailOptIn,
                title =
                    cmsString(DOMCMSEnumKeys.EMAIL_PREFERENCES),
                positiveOption =
                    cmsString(
                        DOMCMSEnumKeys.YES_I_WOULD_LIKE_TO_RECEIVE_MARKETING_EMAILS,
                    ),
                negativeOption =
                    cmsString(
                        DOMCMSEnumKeys.NO_I_DO_NOT_WISH_TO_RECEIVE_MARKETING_EMAILS,
                    ),
                validation =
                    data.errorInfo[ValidationType.EMAIL_OPT_IN],
            ),
        action =
            EmailPreferencesComponentAction(
                onOptionSelected = { isSelected, selectedLabel ->
                    actionState.onStateChanged(
                        data.copy(emailOptIn = isSelected),
                        ValidationType.EMAIL_OPT_IN,
                    )
                    actionState.onTrackElementClicked(selectedLabel)
                    actionState.onFocusChange(ValidationType.EMAIL_OPT_IN)
                },
            ),
    )
}
