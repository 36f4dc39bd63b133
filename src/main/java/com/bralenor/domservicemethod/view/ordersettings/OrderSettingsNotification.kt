/*
 * Turns the order-settings notification state into UI. A generic error is added to the shared
 * toast queue as a danger toast, and the state is then cleared through a callback. A deal that
 * conflicts with the service method opens a three-option dialog whose choices go to the caller's
 * callbacks. The initial state shows nothing.
 */
package com.bralenor.domservicemethod.view.ordersettings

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
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsNotificationState

/**
 * Every error toast raised here carries this tag.
 */
const val ERROR_ORDER_SETTINGS_TAG = "ErrorChangeOrderSettings"


@Composable
fun OrderSettingsNotification(
    notificationState: OrderSettingsNotificationState,
    toastQueueHandler: ToastQueueHandler,
    onConfirmCarryoutRemovingDeal: () -> Unit,
    onCancelDealInvalidServiceMethod: () -> Unit,
    onClearNotificationState: () -> Unit,
) {

    when (notificationState) {
        // Nothing is shown until the state holds a notification.
        OrderSettingsNotificationState.Initial -> {}

        is OrderSettingsNotificationState.ShowToastGenericError -> {
            // This dispatch runs in the composable body, so it runs again each time this branch
            // recomposes.
            toastQueueHandler.dispatch(
                ToastQueueEvent.AddToastNotification(
                    ToastQueueSourceData(
                        toastData = ToastData(
                            text = notificationState.message,
                            toastType = ToastType.DANGER,
                            tag = ERROR_ORDER_SETTINGS_TAG,
                        ),
                    ),
                ),
            )
            // Clearing the state right after the dispatch moves the state off this branch, so a
            // recomposition does not queue the same toast again.
            onClearNotificationState()
        }

        is OrderSettingsNotificationState.ShowDialogDealInvalidServiceMethod -> {
            // The first two labels come from the state; only the third is a fixed localized Cancel
            // string.
            val dialogData = MultiOptionDialogData(
                title = notificationState.message,
                firstActionText = notificationState.primary,
                secondActionText = notificationState.secondary,
                thirdActionText = DOMCMSStrings.get(key = DOMCMSEnumKeys.CANCEL),
            )
            // The dialog stays visible while the state holds this variant, because this branch
            // never clears the state. The second option and onCancel both run the same cancel
            // callback.
            MultiOptionDialog(
                data = dialogData,
                action = MultiOptionDialogAction(
                    firstAction = { onConfirmCarryoutRemovingDeal() },
                    secondAction = { onCancelDealInvalidServiceMethod() },
                    onCancel = { onCancelDealInvalidServiceMethod() },
                ),
            )
        }
    }
}
