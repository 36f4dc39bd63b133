/*
 * Turns a ConfirmServiceMethodNotificationState into UI. The error state hands a danger toast to
 * onUnknownError. The invalid-deal state draws a three-option dialog whose buttons forward to the
 * caller's callbacks. Both of these states first pass false to blockIteration.
 * onNotificationExecuted then runs after the when on every composition, whatever the state, so the
 * caller gets a signal after each pass.
 */
package com.bralenor.domservicemethod.v2.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodNotificationState

@Composable
fun ConfirmServiceMethodNotificationState(
    notificationState: ConfirmServiceMethodNotificationState,
    onNotificationExecuted: () -> Unit,
    onConfirmChangeStore: () -> Unit,
    onConfirmCarryoutRemovingDeal: () -> Unit,
    onCancelDealInvalidServiceMethod: () -> Unit,
    onUnknownError: (ToastQueueSourceData) -> Unit,
    blockIteration: (Boolean) -> Unit
) {
    when (notificationState) {
        // Initial draws nothing, yet onNotificationExecuted below is still called for it.
        ConfirmServiceMethodNotificationState.Initial -> {
            // Do nothing.
        }

        is ConfirmServiceMethodNotificationState.ShowToastGenericError -> {
            // False goes to blockIteration before the toast is queued, and the dialog branch does
            // the same before drawing.
            blockIteration.invoke(false)
            // The state's message becomes the toast text with DANGER styling, wrapped in
            // ToastQueueSourceData so the caller can queue it.
            onUnknownError(ToastQueueSourceData(toastData = ToastData(notificationState.message, ToastType.DANGER)))
        }

        is ConfirmServiceMethodNotificationState.ShowDialogDealInvalidServiceMethod -> {
            blockIteration.invoke(false)
            // The primary and secondary labels come from the state, while the cancel label is a
            // fixed string resource. Each action is a lambda remembered with its callback as key,
            // so passing a new callback instance builds a new lambda.
            MultiOptionDialog(
                data = MultiOptionDialogData(
                    description = notificationState.message,
                    primaryActionLabel = notificationState.primary,
                    secondaryActionLabel = notificationState.secondary,
                    tertiaryActionLabel = stringResource(R.string.deal_invalid_service_method_dialog_cancel)
                ),
                action = MultiOptionDialogAction(
                    primaryAction = remember(onConfirmCarryoutRemovingDeal) { { onConfirmCarryoutRemovingDeal() } },
                    secondaryAction = remember(onConfirmChangeStore) { { onConfirmChangeStore() } },
                    tertiaryAction = remember(onCancelDealInvalidServiceMethod) { { onCancelDealInvalidServiceMethod() } }
                )
            )
        }

    }
    // This runs after every branch on each composition, including right after the dialog is
    // composed.
    onNotificationExecuted()
}
