/*
 * Renders the deals screen's one-off notifications, choosing the UI from the subtype of
 * DealsNotificationState: a failure view, toasts, replace-deal dialogs, unavailable-deal bottom
 * sheets or a not-available dialog. Every user action is reported back through onDealsEvent, and
 * most paths send ClearNotification first so the state can move off the notification that was
 * shown. Toasts are not drawn here. They are handed to the shared ToastQueueHandler, and the
 * notification is cleared at once. A null or unmatched state draws nothing.
 */
package com.bralenor.domdeals.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet.DealUnavailableBottomSheet
import com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet.DealUnavailableBottomSheetAction
import com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet.DealUnavailableBottomSheetData
import com.bralenor.domdeals.presentation.components.replaceDealDialog.DealReplaceDialog
import com.bralenor.domdeals.presentation.components.replaceDealDialog.DealReplaceDialogAction
import com.bralenor.domdeals.presentation.components.replaceDealDialog.DealReplaceDialogData
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domdeals.presentation.viewModel.DealsEvent
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.failureView.FailureView
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import kotlinx.coroutines.launch

/**
 * Test tags set on the bottom sheet modifiers below, so UI tests can tell the two unavailable-deal
 * sheets apart.
 */
const val DEALS_BOTTOM_SHEET_UNAVAILABLE_FOR_TIMING_ERROR = "BottomSheetUnavailableForTimingError"
const val DEALS_BOTTOM_SHEET_NO_FUTURE_ORDER_AVAILABLE_ERROR = "BottomSheetNoFutureOrderAllowedError"
const val DEALS_BOTTOM_SHEET_SEE_AVAILABLE_DEALS_BUTTON = "DealsBottomSheetSeeAvailableDealsButton"

@Composable
fun DealsViewNotification(
    state: DealsNotificationState?,
    toastQueueHandler: ToastQueueHandler,
    onBack: () -> Unit,
    onDealsEvent: (DealsEvent) -> Unit
) {
    // Remembered across recompositions and used only to run onBack from the not-available dialog's
    // OK button.
    val coroutineScope = rememberCoroutineScope()
    // The state is nullable, and null falls through to the empty else branch.
    when(state) {
        DealsNotificationState.ShowFailureView -> {
            // Retry only sends TryAgainFetchDeals. Unlike the other branches, this one sends no
            // ClearNotification itself.
            FailureView(
                onClick = { onDealsEvent(DealsEvent.TryAgainFetchDeals) }
            )
        }
        is DealsNotificationState.ShowToastDealsValidation,
        is DealsNotificationState.ShowToastDealsCart -> {
            // Validation and cart toasts share the same danger-styled path and show the message
            // carried by the state.
            ShowToast(state.message, toastQueueHandler, onDealsEvent)
        }
        is DealsNotificationState.ShowToastFulfilledDealDeeplinkAdded -> {
            // Unlike the other toasts, this one shows a fixed CMS text rather than a message from
            // the state, and it is styled as info.
            ShowSuccessToast(cmsString(DOMCMSEnumKeys.YOUR_ITEMS_WERE_ADDED_TO_THE_CART), toastQueueHandler, onDealsEvent)
        }
        is DealsNotificationState.ShowDialogDealConflictAlert -> {
            // Continue clears the notification and then asks to remove the deal named by
            // deeplinkDealCode from the cart. Dismiss only clears.
            DealReplaceDialog(
                data = DealReplaceDialogData(
                    title = state.title,
                    message = state.message,
                    primaryAction = state.primaryAction,
                    secondaryAction = state.secondaryAction
                ),
                action = DealReplaceDialogAction(
                    onContinue = {
                        onDealsEvent(DealsEvent.ClearNotification)
                        onDealsEvent(DealsEvent.RemoveDealFromCart(state.deeplinkDealCode))
                    },
                    onDismiss = {
                        onDealsEvent(DealsEvent.ClearNotification)
                    }
                )
            )
        }
        is DealsNotificationState.ShowDialogServiceMethodDealConflictAlert -> {
            // Same dialog as the deal conflict, but continue asks to switch the cart to
            // alternateServiceMethod, passing deeplinkDealCode along with it.
            DealReplaceDialog(
                data = DealReplaceDialogData(
                    title = state.title,
                    message = state.message,
                    primaryAction = state.primaryAction,
                    secondaryAction = state.secondaryAction
                ),
                action = DealReplaceDialogAction(
                    onContinue = {
                        onDealsEvent(DealsEvent.ClearNotification)
                        onDealsEvent(
                            DealsEvent.ChangeServiceMethodOnCart(state.alternateServiceMethod, state.deeplinkDealCode)
                        )
                    },
                    onDismiss = {
                        onDealsEvent(DealsEvent.ClearNotification)
                    }
                )
            )
        }
        is DealsNotificationState.ShowDealNoFutureOrdersAllowedAlert -> {
            // The button clears the notification and then refetches deals. Dismissing the sheet
            // only clears.
            DealUnavailableBottomSheet(
                modifier = Modifier.testTag(DEALS_BOTTOM_SHEET_NO_FUTURE_ORDER_AVAILABLE_ERROR),
                data = DealUnavailableBottomSheetData(
                    message = state.message,
                    actionText = cmsString(DOMCMSEnumKeys.SEE_AVAILABLE_DEALS)
                ),
                action = DealUnavailableBottomSheetAction(
                    onClick = {
                        onDealsEvent(DealsEvent.ClearNotification)
                        onDealsEvent(DealsEvent.TryAgainFetchDeals)
                    },
                    onDismiss = {
                        onDealsEvent(DealsEvent.ClearNotification)
                    }
                )
            )
        }
        is DealsNotificationState.ShowDealUnavailableForTimingAlert -> {
            // Like the no-future-orders sheet, the see-available-deals button dismisses and
            // refetches deals, while dismissing the sheet only clears the notification.
            DealUnavailableBottomSheet(
                modifier = Modifier.testTag(DEALS_BOTTOM_SHEET_UNAVAILABLE_FOR_TIMING_ERROR),
                data = DealUnavailableBottomSheetData(
                    message = state.message,
                    actionText = cmsString(DOMCMSEnumKeys.SEE_AVAILABLE_DEALS)
                ),
                action = DealUnavailableBottomSheetAction(
                    onClick = {
                        onDealsEvent(DealsEvent.ClearNotification)
                        onDealsEvent(DealsEvent.TryAgainFetchDeals)
                    },
                    onDismiss = {
                        onDealsEvent(DealsEvent.ClearNotification)
                    }
                )
            )
        }
        is DealsNotificationState.ShowDialogDealNotAvailable -> {
            // OK clears the notification and then calls onBack inside a coroutine launched on the
            // remembered scope, outside the click callback itself. The negative callback refetches
            // deals without clearing.
            Dialog(
                data = DialogData(
                    title = cmsString(DOMCMSEnumKeys.DEAL_NOT_AVAILABLE),
                    text = state.message,
                    positiveText = cmsString(DOMCMSEnumKeys.OK)
                ),
                actions = DialogActionsState(
                    onPositiveClicked = {
                        onDealsEvent(DealsEvent.ClearNotification)
                        coroutineScope.launch { onBack() }
                    },
                    onNegativeClicked = {
                        onDealsEvent(DealsEvent.TryAgainFetchDeals)
                    }
                )
            )
        }
        else -> { /*-- do nothing --*/ }
    }

}

/**
 * This runs during composition rather than inside an effect, so dispatch and clear are side
 * effects of composing. While the state stays on a toast subtype, each recomposition of that
 * branch dispatches the toast again.
 */
@Composable
private fun ShowToast(message: String, handler: ToastQueueHandler, onEvent: (DealsEvent) -> Unit){
    handler.dispatch(ToastQueueEvent.AddToastNotification(
        ToastQueueSourceData(
            toastData = ToastData(
                text = message,
                toastType = ToastType.DANGER
            )
        )
    ))
    // The clear is sent after the toast is queued, so the message is handed off before the
    // notification state is reset.
    onEvent(DealsEvent.ClearNotification)
}

/**
 * Same as ShowToast except for ToastType.INFO. It is used only for the fulfilled-deeplink
 * confirmation.
 */
@Composable
private fun ShowSuccessToast(message: String, handler: ToastQueueHandler, onEvent: (DealsEvent) -> Unit){
    handler.dispatch(ToastQueueEvent.AddToastNotification(
        ToastQueueSourceData(
            toastData = ToastData(
                text = message,
                toastType = ToastType.INFO
            )
        )
    ))
    // Clearing right after the dispatch keeps a recomposition on the same state from queueing the
    // success toast twice.
    onEvent(DealsEvent.ClearNotification)
}
