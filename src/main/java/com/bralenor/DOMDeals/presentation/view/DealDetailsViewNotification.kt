/*
 * Turns the deal details notification state into UI. Add-to-cart and removal errors become danger
 * toasts, and added or removed products become success toasts; both kinds are queued through the
 * shared ToastQueueHandler. A fetch error becomes a dialog built from CMS strings. Toast states
 * are cleared as soon as they are queued, by sending ClearNotificationState back through
 * onDealDetailsEvent. The dialog's state is cleared only when the user closes, dismisses or
 * retries. A null state draws nothing.
 */
package com.bralenor.domdeals.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState.ShowAddDealToCartErrorToast
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState.ShowFetchErrorDialog
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState.ShowProductAddedToast
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState.ShowProductRemovalErrorToast
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState.ShowProductRemovedToast
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent.ClearNotificationState
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent.NavigateBack
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent.TryAgainFetchDealDetails
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.components.toast.ToastType.DANGER
import com.bralenor.dompiecraftdsm.components.toast.ToastType.INFO
import com.bralenor.dompiecraftdsm.components.toast.ToastType.SUCCESS

/**
 * Call this on every composition with the current state. The owner of onDealDetailsEvent must
 * reset the state on ClearNotificationState, or a toast state keeps reaching its branch.
 */
@Composable
fun DealDetailsViewNotification(
    notificationState: DealDetailsNotificationState?,
    toastQueueHandler: ToastQueueHandler,
    onDealDetailsEvent: (DealDetailsEvent) -> Unit
) {
    notificationState?.let {
        // A branch that joins two types smart-casts only to their common supertype, so message
        // must come from that supertype. A state that matches no branch draws nothing.
        when (notificationState) {
            is ShowAddDealToCartErrorToast, is ShowProductRemovalErrorToast -> ShowToast(
                notificationState.message,
                toastQueueHandler,
                type = DANGER,
                onDealDetailsEvent = onDealDetailsEvent
            )

            is ShowProductAddedToast, is ShowProductRemovedToast -> ShowToast(
                notificationState.message,
                toastQueueHandler,
                type = SUCCESS,
                onDealDetailsEvent = onDealDetailsEvent
            )

            is ShowFetchErrorDialog ->
                Dialog(
                    data = DialogData(
                        cmsString(DOMCMSEnumKeys.FAILED_TO_LOAD_DEAL),
                        cmsString(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN),
                        positiveText = cmsString(DOMCMSEnumKeys.TRY_AGAIN),
                        negativeText = cmsString(DOMCMSEnumKeys.CLOSE)
                    ),
                    actions = DialogActionsState(
                        onNegativeClicked = remember<(String) -> Unit>(onDealDetailsEvent) {
                            {
                                // Clearing first removes the dialog, which is shown only while the
                                // state is ShowFetchErrorDialog, and then the screen navigates
                                // back. The lambdas are remembered per onDealDetailsEvent, so a
                                // new callback gets fresh lambdas.
                                onDealDetailsEvent(ClearNotificationState)
                                onDealDetailsEvent(NavigateBack)
                            }
                        },
                        onDismissRequest = remember<(String) -> Unit>(onDealDetailsEvent) {
                            {
                                // Dismissing the dialog, for example with back or an outside tap,
                                // is handled the same way as Close.
                                onDealDetailsEvent(ClearNotificationState)
                                onDealDetailsEvent(NavigateBack)
                            }
                        },
                        onPositiveClicked = remember<(String) -> Unit>(onDealDetailsEvent) {
                            {
                                // Clearing comes before the retry, so the dialog closes while
                                // loading restarts; another failure can set ShowFetchErrorDialog
                                // again and reopen it.
                                onDealDetailsEvent(ClearNotificationState)
                                onDealDetailsEvent(TryAgainFetchDealDetails)
                            }
                        }
                    )
                )
        }

    }
}

/**
 * Shared by both toast branches. type defaults to INFO, but both callers pass DANGER or SUCCESS
 * explicitly.
 */
@Composable
private fun ShowToast(
    message: String,
    toastHandler: ToastQueueHandler,
    type: ToastType = INFO,
    onDealDetailsEvent: (DealDetailsEvent) -> Unit
) {
    // The dispatch runs directly during composition, not inside an effect. It queues one
    // dismissible toast each time this branch composes.
    toastHandler.dispatch(
        ToastQueueEvent.AddToastNotification(
            toastQueueSourceData = ToastQueueSourceData(
                toastData = ToastData(
                    text = message,
                    toastType = type,
                    dismissible = true
                )
            )
        )
    )
    // Sent right after queuing, so the state leaves the toast case and the same toast is not
    // queued on later compositions.
    onDealDetailsEvent(ClearNotificationState)
}
