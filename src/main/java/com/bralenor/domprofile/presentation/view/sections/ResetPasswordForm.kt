/*
 * Renders the reset-password form as a title and subtitle block above a single email input. The
 * input's value and error both come from the passed ResetPasswordFormState, and the form keeps no
 * state of its own. Each keystroke sends a copy of the state with the new email, tagged
 * ValidationType.EMAIL, through onStateChanged. Losing focus reports the same field through
 * onFocusLost. The caller must pass the updated state back in, or the typed text will not appear.
 */
package com.bralenor.domprofile.presentation.view.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.R
import com.bralenor.domprofile.presentation.state.ResetPasswordFormState
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.signup.EmailInput

/**
 * Tests locate the title, subtitle and email input by these exact strings, so renaming any of them
 * breaks those lookups.
 */
internal const val RESET_PASSWORD_FORM_TITLE_TAG = "resetPasswordFormTitle"
internal const val RESET_PASSWORD_FORM_SUBTITLE_TAG = "resetPasswordFormSubTitle"
internal const val RESET_PASSWORD_EMAIL_TAG = "resetPasswordEmail"

@Composable
internal fun ResetPasswordForm(
    state: ResetPasswordFormState,
    onStateChanged: (ResetPasswordFormState, fieldName: ValidationType) -> Unit,
    onFocusLost: (fieldName: ValidationType) -> Unit,
) {
    // Captured here so the Done action can hide the soft keyboard. It may be null, which is why
    // the call below is safe-called.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ResetPasswordInfo()
        Column(
            verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        ) {
            // errorInfo is read from the state's map under ValidationType.EMAIL and treated as a
            // nullable GenericInputErrorInfo, so an absent key shows no error. The Done action
            // only hides the keyboard; it does not submit or trigger validation.
            EmailInput(
                modifier = Modifier.testTag(RESET_PASSWORD_EMAIL_TAG),
                label = stringResource(R.string.dom_profile_email_hint),
                email = state.email,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                }),
                onFocusLost = { onFocusLost(ValidationType.EMAIL) },
                onValueChanged = { onStateChanged(state.copy(email = it), ValidationType.EMAIL) },
                errorInfo = state.errorInfo[ValidationType.EMAIL] as GenericInputErrorInfo?
            )
        }
    }
}

@Composable
private fun ResetPasswordInfo() {
    Column {
        // Marked as a heading for accessibility services. mergeDescendants is false, so the title
        // stays its own semantics node.
        Text(
            text = stringResource(R.string.dom_profile_reset_password_title),
            modifier = Modifier
                .padding(top = DomSize.large, bottom = DomSize.xSmall)
                .testTag(RESET_PASSWORD_FORM_TITLE_TAG)
                .semantics(mergeDescendants = false) { heading() },
            color = DomColor.text300,
            textAlign = TextAlign.Start,
            style = DomTextStyle.subHeadSubHead1,
        )

        Text(
            text = stringResource(R.string.dom_profile_reset_password_subtitle),
            modifier = Modifier
                .padding(bottom = DomSize.large)
                .testTag(RESET_PASSWORD_FORM_SUBTITLE_TAG),
            color = DomColor.textSecondary,
            textAlign = TextAlign.Start,
            style = DomTextStyle.bodyBody1,
        )
    }
}
