/*
 * Shows an animated security-code prompt for a saved card: when the data marks it visible, a
 * CMS-sourced title appears above a single-line, numeric, required input. Text, error and length
 * limit all come from PromptSecurityCodeData. Edits and focus changes go back through
 * PromptSecurityCodeAction, so the caller owns the state and must pass updated data back in to see
 * typed digits. Test tags carry the card index so that several prompts on one screen can be told
 * apart.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.payment.PromptSecurityCodeAction
import com.bralenor.domcheckout.domain.model.payment.PromptSecurityCodeData
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.requiredField
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Both tags get data.index appended. For example, index 2 gives "promptSecurityCodeCvvButton2".
 * This button tag is the one placed on the input field.
 */
const val PROMPT_SECURITY_CODE_CVV_BUTTON_TAG = "promptSecurityCodeCvvButton"
const val PROMPT_SECURITY_CODE_CVV_TEXT_TAG = "promptSecurityCodeCvvText"

@Composable
fun PromptSecurityCode(
    data: PromptSecurityCodeData,
    actions: PromptSecurityCodeAction,
) {
    // Read during composition so that the Done key can hide the keyboard. It can be null, which is
    // why the call below uses a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    AnimatedVisibility(
        visible = data.visible,
    ) {
        // Everything inside stays composed only while AnimatedVisibility shows it, so hiding the
        // prompt also removes the input field.
        Column(
            modifier = Modifier.padding(DomSize.minimal),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.padding(DomSize.xSmall))

            // The title is looked up by CMS key, with maxSize passed along as an extra argument.
            Text(
                text = cmsString(
                    key = DOMCMSEnumKeys.CREDIT_CARD_REQUEST_CVV_TITLE,
                    data.maxSize,
                ),
                modifier = Modifier.testTag(PROMPT_SECURITY_CODE_CVV_TEXT_TAG + data.index),
                color = DomColor.yellow700,
                style = DomTextStyle.bodyBody1,
            )

            Spacer(modifier = Modifier.height(DomSize.small))

            // maxCharacters uses the same maxSize as the title, so the length limit and the title
            // stay in step. The field keeps no text of its own: it shows data.input and reports
            // each change through actions.onInputChanged.
            GenericInput(
                data = GenericInputState(
                    text = data.input,
                    errorInfo = data.errorInfo,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                    maxCharacters = data.maxSize,
                    maxLine = 1,
                    hint = cmsString(DOMCMSEnumKeys.SECURITY_CODE).requiredField(),
                    keyboardActions = KeyboardActions(onDone = { softwareKeyboardController?.hide() }),
                    fieldRequiredState = FieldRequiredState.REQUIRED,
                ),
                action = GenericInputActionState(
                    onInputChanged = actions.onInputChanged,
                    onFocusChanged = actions.onFocusChanged,
                ),
                modifier = Modifier.testTag(PROMPT_SECURITY_CODE_CVV_BUTTON_TAG + data.index),
            )

            Spacer(modifier = Modifier.padding(DomSize.minimal))
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun PromptSecurityCodePreview() {
    // Preview case: a visible, empty, three-digit prompt at index 0 with no error and actions that
    // do nothing.
    val dummyData = PromptSecurityCodeData(
        visible = true,
        maxSize = 3,
        input = "",
        index = 0,
        errorInfo = null,
    )
    PromptSecurityCode(
        data = dummyData,
        actions = PromptSecurityCodeAction(
            onInputChanged = {},
            onFocusChanged = {},
        ),
    )
}
