/*
 * Turns a ConfirmServiceMethodNotificationState into UI. Initial shows nothing, a generic error
 * queues a danger toast, and a deal that is invalid for the service method opens a three-option
 * dialog. Both non-initial branches first call blockIteration(false). The caller owns the state
 * and changes it only through the callbacks, which is what ends each notification.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.runtime.Composable

import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.data.ConfirmServiceMethodNotificationState

@Composable
internal fun ConfirmServiceMethodNotification(
    notificationState: ConfirmServiceMethodNotificationState,
    toastQueueHandler: ToastQueueHandler,
    onConfirmCarryoutRemovingDeal: () -> Unit,
    onCancelDealInvalidServiceMethod: () -> Unit,
    onClearNotificationState: () -> Unit,
    blockIteration: (Boolean) -> Unit,
) {
    when (notificationState) {
        ConfirmServiceMethodNotificationState.Initial -> {}

        is ConfirmServiceMethodNotificationState.ShowToastGenericError -> {
            blockIteration(false)
            toastQueueHandler.dispatch(
                ToastQueueEvent.AddToastNotification(
                    toastQueueSourceData = ToastQueueSourceData(
                        toastData = ToastData(
                            text = notificationState.message,
                            toastType = ToastType.DANGER,
                        )
                    )
                )
            )
            // The dispatch runs during composition, so clearing right after it moves the state off
            // ShowToastGenericError and keeps a later recomposition from queuing the same toast
            // again.
            onClearNotificationState()
        }

        is ConfirmServiceMethodNotificationState.ShowDialogDealInvalidServiceMethod -> {
            blockIteration(false)
            // Arguments are positional: the message and the primary and secondary labels come from
            // the state, and the fourth is a cancel label looked up by CMS key.
            val multiOptionDialogData = MultiOptionDialogData(
                notificationState.message,
                notificationState.primary,
                notificationState.secondary,
                DOMCMSStrings.get(DOMCMSEnumKeys.CANCEL),
            )
            // Only the first action confirms carryout and removes the deal, while the second and
            // third both cancel. The state is not cleared here, so the dialog stays up until a
            // callback changes it.
            MultiOptionDialog(
                multiOptionDialogData,
                MultiOptionDialogAction(
                    { onConfirmCarryoutRemovingDeal() },
                    { onCancelDealInvalidServiceMethod() },
                    { onCancelDealInvalidServiceMethod() }
                )
            )
        }
    }
}
