/*
 * Renders a Compose preview of PasswordInput with fixed sample values, so the field can be viewed
 * in the IDE without running the app.
 */
package com.bralenor.dompiecraftdsm.components.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.passwordInput.PasswordInput

@Composable
@Preview
fun DialogPasswordInputPreview() {
    // A full-size Box with TopStart alignment places the input in the top-start corner of the
    // preview canvas.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The input gets prefilled text, a hint and a not-required state. Its change and focus
        // callbacks are empty, so the preview keeps no state of its own.
        PasswordInput(
            Modifier,
            data =
                GenericInputState(
                    text =
                        "testpassword",
                    hint = "Password",
                    fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
                ),
            action =
                GenericInputActionState(
                    onInputChanged = {},
                    onFocusChanged = {},
                ),
        )
    }
}
