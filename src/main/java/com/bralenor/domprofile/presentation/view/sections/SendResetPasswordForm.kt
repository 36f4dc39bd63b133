/*
 * Renders the reset-password form: a title and instructions block, the all-fields-required note,
 * and a single required email input. The form keeps no state of its own. It reads the email text
 * and the EMAIL error from the given state. Each edit is reported as a copied state tagged with
 * ValidationType.EMAIL, and losing focus is reported as a validation request, so the caller owns
 * both storing state and running validation.
 */
package com.bralenor.domprofile.presentation.view.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.emailInput.EmailInput
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputAction
import com.bralenor.domprofile.presentation.view.emailInput.EmailInputData

/**
 * Tags let UI tests find the title, subtitle and email field.
 */
const val RESET_PASSWORD_FORM_TITLE_TAG = "resetPasswordFormTitle"
const val RESET_PASSWORD_FORM_SUBTITLE_TAG = "resetPasswordFormSubTitle"
const val RESET_PASSWORD_EMAIL_TAG = "resetPasswordEmail"

/**
 * Preview with a default state and no-op callbacks; excluded from coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun ResetPasswordFormPreview() {
    SendResetPasswordForm(
        state = SendResetPasswordFormState(),
        onStateChanged = { _, _ -> },
        onFocusLost = {},
    )
}

@Composable
private fun ResetPasswordInfo() {
    Column {
        // The heading semantic lets screen readers treat this CMS title as the section heading;
        // the bottom padding separates it from the instructions below.
        Text(
            text = cmsString(DOMCMSEnumKeys.CONFIRM_YOUR_EMAIL),
            style = DomTextStyle.subHeadSubHead1,
            color = DomColor.text300,
            textAlign = TextAlign.Start,
            modifier =
                Modifier
                    .padding(top = DomSize.large, bottom = DomSize.xSmall)
                    .testTag(RESET_PASSWORD_FORM_TITLE_TAG)
                    .semantics { heading() },
        )

        Text(
            text = cmsString(DOMCMSEnumKeys.CONFIRM_EMAIL_INSTRUCTIONS),
            style = DomTextStyle.bodyBody1,
            color = DomColor.textSecondary,
            textAlign = TextAlign.Start,
            modifier =
                Modifier
                    .padding(bottom = DomSize.large)
                    .testTag(RESET_PASSWORD_FORM_SUBTITLE_TAG),
        )
    }
}

@Composable
fun SendResetPasswordForm(
    state: SendResetPasswordFormState,
    onStateChanged: (SendResetPasswordFormState, ValidationType) -> Unit,
    onFocusLost: (ValidationType) -> Unit,
) {
    // Null when no software keyboard controller is available, so the Done action uses a safe call
    // and then does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.medium)
    ) {
        ResetPasswordInfo()

        AllFieldsAreRequiredMessage(
            Modifier.padding(bottom = DomSize.large),
        )

        Column(verticalArrangement = Arrangement.spacedBy(DomSize.regular)) {
            EmailInput(
                data =
                    EmailInputData(
                        modifier = Modifier.testTag(RESET_PASSWORD_EMAIL_TAG),
                        label = cmsString(com.bralenor.domcommons.DOMCMSEnumKeys.EMAIL_ASTERISK),
                        value = state.email,
                        error = state.errorInfo[ValidationType.EMAIL],
                        fieldRequiredState = FieldRequiredState.REQUIRED,
                    ),
                action = EmailInputAction(
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() }
                    ),
                    onFocusLost = { isFocused ->
                        if (isFocused.not()) onFocusLost(ValidationType.EMAIL)
                    },
                    updateState = { email ->
                        val emailState = state.copy(email = email)
                        onStateChanged(emailState, ValidationType.EMAIL)
                    },
                )
            )
        }
    }
}
