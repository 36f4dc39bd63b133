/*
 * Renders a notification permission prompt from shared string resources and routes its button and
 * dismiss events to the caller's NotificationDialogAction callbacks. Closing and declining share
 * one handler, while the positive button maps to opening settings.
 */
package com.bralenor.domhomepage.presentation.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domhomepage.domain.model.NotificationDialogAction
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

/**
 * Passed as the dialog's testTag, so UI tests can locate the dialog by this string.
 */
const val NOTIFICATION_PERMISSION_DIALOG_TAG = "NotificationPermissionDialog"

@Composable
internal fun NotificationPermissionDialog(
    action: NotificationDialogAction
) {
    // Both dismissal flags are false, so the dialog is meant to close only through its buttons.
    val dialogData = DialogData(
        title = stringResource(id = R.string.dom_notification_permission_title),
        text = stringResource(id = R.string.dom_notification_permission_message),
        positiveText = stringResource(id = R.string.dom_notification_permission_primary_action).uppercase(),
        negativeText = stringResource(id = R.string.dom_notification_permission_secondary_action).uppercase(),
        isCancelable = false,
        isDismissOnOutsideTouch = false,
        testTag = NOTIFICATION_PERMISSION_DIALOG_TAG
    )

    Dialog(
        data = dialogData,
        actions = DialogActionsState(
            onDismissRequest = action.onClose,
            onNegativeClicked = action.onClose,
            onPositiveClicked = action.onOpenSettings,
            onDialogDisplayed = action.onDialogDisplayed
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun NotificationPermissionDialogPreview() {
    // The preview passes no-op lambdas because the callbacks only matter at runtime.
    NotificationPermissionDialog(
        action = NotificationDialogAction(
            onClose = {},
            onOpenSettings = {},
            onDialogDisplayed = {}
        )
    )
}
