/*
 * Shows the replace-deal confirmation dialog, passing the caller's strings through and routing its
 * buttons to the action callbacks.
 */
package com.bralenor.domdeals.presentation.components.replaceDealDialog

import androidx.compose.runtime.Composable

import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@Composable
fun DealReplaceDialog(data: DealReplaceDialogData, action: DealReplaceDialogAction) {
    // primaryAction labels the negative button and secondaryAction labels the positive one, so
    // primary leads to onDismiss and secondary to onContinue.
    val dialogData = DialogData(
        title = data.title,
        text = data.message,
        titleTextStyle = DomTextStyle.mobileHeadLineRemoveDeal,
        negativeText = data.primaryAction,
        positiveText = data.secondaryAction
    )
    // The negative button and a dismiss request both call onDismiss.
    Dialog(
        data = dialogData,
        actions = DialogActionsState(
            onPositiveClicked = { action.onContinue() },
            onNegativeClicked = { action.onDismiss() },
            onDismissRequest = { action.onDismiss() }
        )
    )
}
