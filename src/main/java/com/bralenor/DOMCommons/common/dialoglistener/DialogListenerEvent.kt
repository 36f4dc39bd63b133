/*
 * Events passed to DialogListenerContract.dispatch: show a dialog with its actions, clear a draft
 * deal, redirect, reset action state, or close.
 */
package com.bralenor.domcommons.common.dialoglistener

import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

sealed class DialogListenerEvent {
    data class ShowDialog(
        val dialogData: DialogData,
        val dialogActionsState: DialogActionsState
    ) : DialogListenerEvent()

    /**
     * dealCode defaults to null, so this event can be sent without a code.
     */
    data class ClearDraftDeal(val dealCode: String? = null) : DialogListenerEvent()

    data class RedirectToDDP(val dealCode: String) : DialogListenerEvent()

    data object ClearActionState : DialogListenerEvent()

    data object CloseDialog : DialogListenerEvent()
}
