/*
 * Shows a one-button dialog confirming that a password-reset request was sent, with the title and
 * button label read from CMS and the caller's message as the body. Pressing the button and
 * dismissing the dialog both end in the single onClosed callback.
 */
package com.bralenor.domprofile.presentation.view.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.domprofile.DOMCMSEnumKeys

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ResetPasswordSuccessDialogPreview() {
    SendResetPasswordSuccessDialog(
        message = "message",
        onClosed = {}
    )
}

@Composable
fun SendResetPasswordSuccessDialog(
    message: String?,
    onClosed: () -> Unit
) {
    // A null message renders nothing, so the dialog is on screen only while message is non-null.
    message?.let {
        Dialog(
            data = DialogData(
                title = cmsString(DOMCMSEnumKeys.FORGOT_PASSWORD),
                text = message,
                positiveText = cmsString(DOMCMSEnumKeys.OK)
            ),
            actions = DialogActionsState(
                onPositiveClicked = { onClosed() },
                onDismissRequest = { onClosed() }
            )
        )
    }
}
