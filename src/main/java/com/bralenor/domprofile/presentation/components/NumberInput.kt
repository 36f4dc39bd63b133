package com.bralenor.domprofile.presentation.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.validations.GenericInputMask

/**
 * Renders a numeric input field from the provided [phoneMask] and configuration.
 *
 * @param modifier The [Modifier] to be applied to the input.
 * @param label The text to display as the input label.
 * @param value The current value of the input.
 * @param info Error information for validation, if any.
 * @param fieldRequiredState The required state of the field.
 * @param updateState Callback to update the state when the value changes.
 * @param onFocusLost Callback invoked when the field loses focus.
 * @param phoneMask The phone mask to apply to the input for formatting and validation.
 */
@Composable
fun NumberInput(
    modifier: Modifier,
    label: String,
    value: String,
    phoneMask: GenericInputMask,
    onFocusLost: (initialFocus: Boolean) -> Unit,
    updateState: (String) -> Unit,
    info: GenericInputErrorInfo?,
    fieldRequiredState: FieldRequiredState,
) {
    // May be null when no software keyboard controller is available, hence the safe call in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Base state from the caller's values; keyboard, IME and mask settings are layered on by copy
    // below, so they override whatever defaults GenericInputState has.
    val inputSate =
        GenericInputState(
            text = value,
            errorInfo = info,
            hint = label,
            fieldRequiredState = fieldRequiredState,
        )

    // Both callbacks are passed through unchanged; NumberInput keeps no state of its own, so the
    // caller owns the value and error info.
    val actionState =
        GenericInputActionState(
            onInputChanged = updateState,
            onFocusChanged = onFocusLost,
        )

    GenericInput(
        data =
            inputSate.copy(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
                mask = phoneMask,
                // Hide the soft keyboard when the user presses Done
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            ),
        action = actionState,
        modifier = modifier,
    )
}
