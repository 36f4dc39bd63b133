package com.bralenor.domcart.presentation.component.deals

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Deal conflict dialog for the cart, built on the DSM [Dialog] component.
 *
 * @param data Display strings (title, message, button labels).
 * @param action Callbacks fired on primary/secondary button presses.
 */
@Composable
fun CartDealConflictDialog(
    data: CartDealConflictDialogData,
    action: CartDealConflictDialogAction,
) {
    // Title, message and buttons use the Dialog defaults.
    Dialog(
        data = DialogData(
            title = data.title,
            text = data.message,
            positiveText = data.primaryAction,
            negativeText = data.secondaryAction,
        ),
        actions = DialogActionsState(
            onDismissRequest = action.onCancel,
            onNegativeClicked = action.onCancel,
            onPositiveClicked = action.onContinue,
        ),
    )
}

/**
 * Preview only; it is excluded from coverage and uses placeholder strings with no-op callbacks.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CartDealConflictDialogPreview() {
    val mockData = CartDealConflictDialogData(
        title = "Title",
        message = "message",
        primaryAction = "primaryAction",
        secondaryAction = "secondaryAction",
    )

    CartDealConflictDialog(
        data = mockData,
        action = CartDealConflictDialogAction(
            onContinue = {},
            onCancel = {},
        ),
    )
}
