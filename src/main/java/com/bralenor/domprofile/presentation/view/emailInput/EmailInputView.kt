/*
 * Renders an email field by mapping EmailInputData onto GenericInputState and EmailInputAction
 * onto GenericInputActionState for the shared GenericInput, passing the caller's modifier straight
 * through.
 */
package com.bralenor.domprofile.presentation.view.emailInput

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState

@Composable
fun EmailInput(
    data: EmailInputData,
    action: EmailInputAction
) {
    // The constructor sets only the data fields, and copy then adds the email keyboard type, IME
    // action, keyboard actions and a 1000-character cap; onFocusLost receives GenericInput's
    // focus-change Boolean.
    GenericInput(
        data = GenericInputState(
            text = data.value,
            errorInfo = data.error,
            hint = data.label,
            enabled = data.enabled,
            fieldRequiredState = data.fieldRequiredState
        ).copy(
            keyboardType = KeyboardType.Email,
            imeAction = action.imeAction,
            maxCharacters = 1000,
            keyboardActions = action.keyboardActions
        ),
        action = GenericInputActionState(
            onInputChanged = action.updateState,
            onFocusChanged = action.onFocusLost
        ),
        modifier = data.modifier
    )
}
