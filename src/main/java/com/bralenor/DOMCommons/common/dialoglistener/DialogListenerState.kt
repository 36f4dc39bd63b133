/*
 * Models a visible dialog with its data and actions; the handler represents no dialog with null
 * rather than a subtype.
 */
package com.bralenor.domcommons.common.dialoglistener

import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

sealed class DialogListenerState {
    data class ShowDialog constructor(
        val dialogData: DialogData,
        val dialogActionsState: DialogActionsState
    ) : DialogListenerState()
}
