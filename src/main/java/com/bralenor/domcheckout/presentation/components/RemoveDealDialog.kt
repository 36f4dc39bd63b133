/*
 * Shows a two-button confirmation dialog for removing a deal, but only while the state's
 * showRemoveDealDialog flag is set. The first action runs the callback and then dismiss. The
 * second action and a cancel only dismiss.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bralenor.domcheckout.presentation.state.DealUIState
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData

@Composable
fun RemoveDealDialog(
  state: DealUIState,
  message: String,
  firstActionText: String,
  secondActionText: String,
  dismiss: () -> Unit,
  callback: () -> Unit,
) {
  // When the flag is false nothing is emitted, so the dialog disappears only once the caller's
  // state clears it.
  if (state.showRemoveDealDialog) {
    val data = MultiOptionDialogData(
      title = message,
      firstActionText = firstActionText,
      secondActionText = secondActionText,
    )
    // remember, keyed on callback and dismiss, keeps the same combined lambda across
    // recompositions until either of them changes.
    val action = MultiOptionDialogAction(
      firstAction = remember(callback, dismiss) {
        {
          callback()
          dismiss()
        }
      },
      secondAction = dismiss,
      onCancel = dismiss,
    )
    MultiOptionDialog(
      data = data,
      action = action,
    )
  }
}
