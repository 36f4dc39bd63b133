/*
 * Shows the password-reset success dialog only while message is non-null. A null message renders
 * nothing, so the caller hides the dialog by clearing the message.
 */
package com.bralenor.domprofile.presentation.view.sections

import androidx.compose.runtime.Composable
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.domprofile.R
import androidx.compose.ui.res.stringResource

@Composable
internal fun ResetPasswordSuccessDialog(
    message: String?,
    onClosed: () -> Unit,
) {
    if (message != null) {
        // Both the primary OK button and the secondary action call onClosed, so every way out of
        // the dialog reaches the same handler.
        Dialog(
            data = DialogData(
                title = stringResource(R.string.dom_forgot_password_button_description),
                text = message,
                primaryButtonLabelText = stringResource(R.string.dom_error_message_ok_button),
            ),
            actionsState = DialogActionsState(
                primaryAction = onClosed,
                secondaryAction = onClosed,
            )
        )
    }
}
