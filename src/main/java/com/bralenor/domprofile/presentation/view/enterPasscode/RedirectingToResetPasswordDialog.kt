/*
 * Shows an account-locked dialog whose body is the given message, and passes its reset-password
 * and cancel actions to the caller's callbacks.
 */
package com.bralenor.domprofile.presentation.view.enterPasscode

import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.domprofile.DOMCMSEnumKeys

@Composable
internal fun RedirectingToResetPasswordDialog(
    message: String?,
    navigateToResetPassword:() -> Unit,
    onClosed: () -> Unit
) {
    // A null message renders nothing, so clearing the message is what hides the dialog.
    message?.let {
        // The title and button labels come from CMS keys; only the body text comes from the
        // caller.
        val data = DialogData(
            title = cmsString(DOMCMSEnumKeys.ACCOUNT_LOCKED),
            text = it,
            positiveText = cmsString(DOMCMSEnumKeys.RESET_PASSWORD),
            negativeText = cmsString(DOMCMSEnumKeys.CANCEL)
        )
        // The reset-password button goes to the reset flow; cancel and the cross only close.
        Dialog(data,
            actions = DialogActionsState(
                onPositiveClicked = { navigateToResetPassword() },
                onCloseClicked = { onClosed() },
                onNegativeClicked = { onClosed() }
            )
        )
    }
}
