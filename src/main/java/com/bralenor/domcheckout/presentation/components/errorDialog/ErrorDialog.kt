/*
 * Shows a two-button dialog built from an ErrorDialogState and an ErrorDialogActionState. It
 * passes the title, message and button labels into DialogData and wraps the callbacks in
 * DialogActionsState. Nothing here changes show, so to hide the dialog the caller must pass state
 * with show set to false.
 */
package com.bralenor.domcheckout.presentation.components.errorDialog

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

@Composable
fun ErrorDialog(
    state: ErrorDialogState,
    actionState: ErrorDialogActionState,
) {
    // While show is false nothing is composed, so the dialog leaves the screen on the next
    // recomposition.
    if (state.show) {
        val dialogData = DialogData(
            title = state.title,
            text = state.message,
            positiveText = state.yesLabel,
            negativeText = state.noLabel,
        )
        // The negative button and the close control both call onDialogClosed, so the caller cannot
        // tell which one was used.
        val dialogActionsState = DialogActionsState(
            onPositiveClicked = { actionState.onDialogConfirmed() },
            onNegativeClicked = { actionState.onDialogClosed() },
            onCloseClicked = { actionState.onDialogClosed() },
        )
        Dialog(
            data = dialogData,
            actions = dialogActionsState
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ErrorDialogPreview() {
    val state = ErrorDialogState(
        title = "Title",
        message = "Message",
        yesLabel = "Yes",
        noLabel = "No",
        show = true,
    )
    ErrorDialog(
        state = state,
        actionState = ErrorDialogActionState(
            onDialogClosed = {},
            onDialogConfirmed = {}
        )
    )
}
