/*
 * Shows the handler's current dialog and carries out its pending redirect. Both state flows are
 * read as Compose state, so any change to either one recomposes this function. When a dialog is
 * shown, its close action is wrapped: closing dispatches ClearDraftDeal for the dialog's deal
 * code, which also hides the dialog, and then runs the caller's own close callback.
 */
package com.bralenor.domcommons.common.dialoglistener

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.bralenor.dompiecraftdsm.components.dialog.Dialog

@Composable
fun DialogListener(
    handler: DialogListenerHandler,
    externalActions: DialogListenerExternalActions
) {

    val dialogListenerState = handler.dialogListenerState.collectAsState().value
    val dialogActionState = handler.dialogListenerActionState.collectAsState().value

    when (dialogListenerState) {
        is DialogListenerState.ShowDialog -> {
            // This is the caller's close callback, taken from the uncopied actions, and it runs
            // after the clear is dispatched.
            val dialogCloseClick = dialogListenerState.dialogActionsState.onCloseClicked
            Dialog(
                data = dialogListenerState.dialogData,
                actions = dialogListenerState.dialogActionsState.copy(
                    onCloseClicked = {
                        // Closing the dialog also discards the draft deal it was shown for
                        handler.dispatch(
                            DialogListenerEvent.ClearDraftDeal(
                                dealCode = dialogListenerState.dialogData.dealCode
                            )
                        )
                        dialogCloseClick.invoke()
                    }
                )
            )
        }
        null -> {}
    }

    // The redirect runs during composition, so ClearActionState resets the state to Initial
    // straight after it; without that reset, each recomposition would redirect again.
    when(dialogActionState) {
        is DialogListenerActionState.RedirectToDDP -> {
            externalActions.redirectToDealDetails(dialogActionState.dealCode)
            handler.dispatch(DialogListenerEvent.ClearActionState)
        }
        DialogListenerActionState.Initial -> {}
    }

}
