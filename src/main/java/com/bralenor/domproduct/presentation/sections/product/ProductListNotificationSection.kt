/*
 * Maps each product notification state to one piece of UI or one callback. The error dialog and
 * the failure view each end with a clear event sent to onProductEvent, followed by a FetchProducts
 * event. The dialog refetches with the category, deal and slot from the view data. The failure
 * view retries with the values carried by the failure state. The empty-data and product-added
 * states render nothing.
 */
package com.bralenor.domproduct.presentation.sections.product

import androidx.compose.runtime.Composable

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.failureView.FailureView
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.data.product.ProductListViewData
import com.bralenor.domproduct.presentation.states.product.ProductNotificationState
import com.bralenor.domproduct.presentation.viewmodel.product.ProductEvent

@Composable
internal fun ProductListViewNotification(
    data: ProductListViewData,
    state: ProductNotificationState,
    onProductEvent: (ProductEvent) -> Unit,
    onFailLoadProducts: (ToastData) -> Unit,
) {
    when (state) {
        is ProductNotificationState.EmptyData -> Unit
        is ProductNotificationState.ShowDialogErrorAddProduct -> {
            // Title and button text come from CMS keys, while the body is the error message
            // carried by the state.
            Dialog(
                data = DialogData(
                    title = cmsString(DOMCMSEnumKeys.HEADS_UP),
                    text = state.errorMessage,
                    positiveText = cmsString(DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                ),
                actions = DialogActionsState(
                    onPositiveClicked = {
                        onNotificationDismissed(onProductEvent, data, it)
                    }
                )
            )
        }

        is ProductNotificationState.ShowFailureView -> with(state) {
            FailureView(
                onClick = {
                    onFailureViewRetry(onProductEvent, state)
                }
            )
        }

        is ProductNotificationState.ShowOptInDialog -> with(state) {
            // The second action and cancel both run negativeAction, so dismissing the dialog acts
            // like answering no. A missing heading or yes becomes empty text, while no is passed
            // as it is.
            MultiOptionDialog(
                data = MultiOptionDialogData(
                    title = optIn.heading.orEmpty(),
                    firstActionText = optIn.yes.orEmpty(),
                    secondActionText = optIn.no,
                    thirdActionText = "Cancel"
                ),
                action = MultiOptionDialogAction(
                    firstAction = positiveAction,
                    secondAction = negativeAction,
                    onCancel = negativeAction
                )
            )
        }

        // No toast is drawn here. The toast data is handed to onFailLoadProducts from inside
        // composition, so this happens on every composition that sees this state.
        ProductNotificationState.ShowToastErrorLoadingProducts -> {
            onFailLoadProducts(
                ToastData(
                    text = cmsString(DOMCMSEnumKeys.ONE_OR_MORE_PRODUCTS_NOT_AVAILABLE_AT_STORE),
                    toastType = ToastType.DANGER
                )
            )
        }

        is ProductNotificationState.ShowToastProductAdded -> Unit
    }
}

/**
 * Clears the UI state before fetching again. The cast holds because this is only called from the
 * ShowFailureView branch. A null categoryId is sent as an empty string.
 */
private fun onFailureViewRetry(onProductEvent: (ProductEvent) -> Unit, state: ProductNotificationState) {
    onProductEvent(ProductEvent.ClearUIState)

    val failureState = state as ProductNotificationState.ShowFailureView

    val slot = failureState.slotCode
    val dealCode = failureState.dealCode
    onProductEvent(
        ProductEvent.FetchProducts(
            categoryId = failureState.categoryId ?: "",
            dealCode = dealCode,
            slotCode = slot
        )
    )
}

/**
 * The string passed in by the dialog's positive click is not read. The notification state is
 * cleared first, then products are fetched for the view data's ids, with a null category sent as
 * "".
 */
private fun onNotificationDismissed(onProductEvent: (ProductEvent) -> Unit, data: ProductListViewData, it: String) {
    onProductEvent(ProductEvent.ClearNotificationState)
    onProductEvent(
        ProductEvent.FetchProducts(
            categoryId = data.categoryId ?: "",
            dealCode = data.dealCode,
            slotCode = data.slotCode
        )
    )
}
