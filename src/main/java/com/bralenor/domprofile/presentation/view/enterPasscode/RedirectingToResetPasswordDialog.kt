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
    // A null message shows no dialog, so callers hide it by clearing the message rather than by a
    // separate visibility flag.
    message?.let {
        val data = DialogData(
            title = cmsString(DOMCMSEnumKeys.ACCOUNT_LOCKED),
            text = it,
            primaryActionButtonText = cmsString(DOMCMSEnumKeys.RESET_PASSWORD),
            neutralActionButtonText = cmsString(DOMCMSEnumKeys.CANCEL)
        )
        // Both button clicks and the cross click go to the callbacks, so the caller decides when
        // the dialog closes.
        Dialog(data,
            dialogActionsState = DialogActionsState(
                primaryButtonOnClicked = { onClosed() },
                onCrossClicked = { onClosed() },
                neutralButtonOnClicked = { navigateToResetPassword() }
            )
        )
    }
}
