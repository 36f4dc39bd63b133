package com.bralenor.domcommons.presentation.permission

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

/**
 * A reusable dialog for requesting notification permission.
 *
 * @param onClose Called when the dialog is cancelled or dismissed
 * @param onOpenSettings Called when the user wants to open app settings
 * @param onDeny Called when the user denies the permission request
 */
@Composable
fun NotificationPermissionDialog(
    onClose: (String) -> Unit,
    onOpenSettings: (String) -> Unit,
    onDeny: (String) -> Unit = {}
) {
    // Back press and outside taps are disabled, so the dialog only closes through one of its two
    // buttons or an explicit cancel/dismiss callback.
    val dialogData = DialogData(
        title = cmsString(DOMCMSEnumKeys.ALLOW_NOTIFICATION),
        text = cmsString(DOMCMSEnumKeys.TURN_ON_PUSH_NOTIFICATION),
        positiveText = cmsString(DOMCMSEnumKeys.OPEN_SETTINGS_APP),
        negativeText = cmsString(DOMCMSEnumKeys.DENY_BUTTON_LABEL),
        testTag = NOTIFICATION_PERMISSION_DIALOG_TAG,
        isCancelable = false,
        isDismissOnOutsideTouch = false
    )
    // Dismissal routes to onClose; each callback receives a String from the Dialog.
    val dialogActionsState = DialogActionsState(
        onDismissRequest = onClose,
        onPositiveClicked = onOpenSettings,
        onNegativeClicked = onDeny
    )

    // The tag set in dialogData lets tests and callers find this dialog by
    // NOTIFICATION_PERMISSION_DIALOG_TAG.
    Dialog(dialogData, dialogActionsState)
}

/**
 * Public so tests and hosting screens can match the dialog tag without repeating the literal.
 */
const val NOTIFICATION_PERMISSION_DIALOG_TAG = "NotificationPermissionDialog"

@ExcludeFromJacocoGeneratedReport
@Composable
private fun NotificationPermissionDialogPreview() {
    // Set up CMS strings for preview
    setCMSString(DOMCMSEnumKeys.ALLOW_NOTIFICATION, "Allow Notifications")
    // The preview writes fixed strings into the CMS store first, since the dialog reads every
    // label through cmsString.
    setCMSString(DOMCMSEnumKeys.TURN_ON_PUSH_NOTIFICATION, "Turn on push notifications for Domino's")
    setCMSString(DOMCMSEnumKeys.OPEN_SETTINGS_APP, "OPEN SETTINGS APP")
    setCMSString(DOMCMSEnumKeys.DENY_BUTTON_LABEL, "NO THANKS")
    
    NotificationPermissionDialog(
        onClose = { },
        onOpenSettings = { },
        onDeny = { }
    )
}
