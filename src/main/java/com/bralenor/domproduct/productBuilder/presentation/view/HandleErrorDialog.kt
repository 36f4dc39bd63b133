package com.bralenor.domproduct.productBuilder.presentation.view

import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.extensions.splitAddingToppingsError
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderNotificationState
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderEvent

/**
 * Handles and displays error dialogs for product builder operations.
 *
 * This composable manages different types of error scenarios during product customization:
 * - Adding toppings error
 * - Adding product error
 * - Unknown error
 * - Conflict deals
 *
 * Each scenario presents a dialog with CMS-driven messaging and handles
 * the user's response.
 */
@Composable
fun HandleErrorDialog(
    productCode: String,
    orderId: String?,
    dealUuid: String?,
    itemIndex: String?,
    productLineUuid: String?,
    notificationState: ProductBuilderNotificationState?,
    onProductBuilderEvent: (ProductBuilderEvent) -> Unit
) {
    // Determine which error dialog should be shown based on current notification state.
    val showAddingProductsErrorDialog = notificationState is ProductBuilderNotificationState.ShowAddingProductError &&
            !notificationState.errorMessage.isNullOrEmpty()
    // A toppings error with a null or empty message shows no dialog at all, since the split needs
    // text to work with.
    val showAddingToppingsErrorDialog = notificationState is ProductBuilderNotificationState.ShowAddingToppingsError &&
            !notificationState.errorMessage.isNullOrEmpty()
    // Unknown errors need no message to be shown; their text falls back to the network error
    // string.
    val showUnknownErrorDialog = notificationState is ProductBuilderNotificationState.UnknownError

    // Title and message that will be populated based on the error type.
    var dialogTitle: String? = null
    // Stays null unless the toppings split yields a title; the fallback chain below fills it
    // otherwise.
    var dialogMessage: String? = null

    // Split the toppings error message into its title and message parts.
    if (showAddingToppingsErrorDialog) {
        // The cast is needed because smart casting does not carry over from the Boolean flag
        // computed above.
        val (errorTitle, errorMessage) = splitAddingToppingsError(
            (notificationState as ProductBuilderNotificationState.ShowAddingToppingsError).errorMessage.orEmpty()
        )
        dialogTitle = errorTitle ?: cmsString(DOMCMSEnumKeys.MAXIMUM_TOPPINGS_REACHED)
        // A null title from the split means the raw error text was not split into parts, so the
        // message is dropped and the dialog shows only the fallback title plus the message chosen
        // below.
        dialogMessage = errorMessage.takeIf { errorTitle != null }
    } else if (showAddingProductsErrorDialog || showUnknownErrorDialog) {
        // For product and unknown errors, use generic "Heads Up" title.
        dialogTitle = cmsString(DOMCMSEnumKeys.HEADS_UP)
    }

    // Handle product-deal conflict scenarios that require a choice from the user.
    if (notificationState is ProductBuilderNotificationState.ShowConflictDealsDialog) {
        // This dialog is independent of the single-action dialog below; the conflict state matches
        // none of the three flags, so only one of the two is ever shown.
        OpenMultiOptionDialogWithoutUIModelContent(
            forceUpdateAction = {
                // Force proceed with deal modification:
                // 1. Clear notification state to dismiss dialog
                // 2. Restore product builder state
                // 3. Force update the product
                onProductBuilderEvent(ProductBuilderEvent.ClearNotificationState)
                onProductBuilderEvent(
                    ProductBuilderEvent.RestoreProductBuilder(
                        productCode,
                        orderId,
                        dealUuid,
                        itemIndex,
                        productLineUuid
                    )
                )
                onProductBuilderEvent(ProductBuilderEvent.ForceUpdateProduct)
            },
            restoreInitialProductBuilder = {
                // Restore to initial state, discarding all changes:
                // 1. Clear notification state
                // 2. Reset to original product configuration
                onProductBuilderEvent(ProductBuilderEvent.ClearNotificationState)
                onProductBuilderEvent(
                    ProductBuilderEvent.RestoreInitialProductBuilderEvent(
                        productCode,
                        orderId,
                        dealUuid,
                        itemIndex,
                        productLineUuid
                    )
                )
            },
            onCancelClicked = {
                // Cancel conflict resolution and return to product builder:
                // 1. Clear notification state to dismiss dialog
                // 2. Restore product builder
                onProductBuilderEvent(ProductBuilderEvent.ClearNotificationState)
                onProductBuilderEvent(
                    ProductBuilderEvent.RestoreProductBuilder(
                        productCode,
                        orderId,
                        dealUuid,
                        itemIndex,
                        productLineUuid
                    )
                )
            }
        )
    }

    // Show standard error dialog when any error condition is met.
    if (showAddingProductsErrorDialog || showAddingToppingsErrorDialog || showUnknownErrorDialog) {
        // Fallback to generic title if specific title wasn't set.
        if (dialogTitle == null) {
            // Only reached defensively: every branch above already assigns a title when one of the
            // three flags is true, so this keeps the title non-null if those branches change.
            dialogTitle = cmsString(DOMCMSEnumKeys.HEADS_UP)
        }

        // Determine appropriate message with fallback chain:
        // 1. Specific message from notification state
        // 2. For unknown errors: network error message
        // 3. For other errors: generic product error message
        if (dialogMessage == null) {
            // For toppings errors with no split title, the message falls through to here and comes
            // from the notification state itself, or the generic product error if that is null.
            dialogMessage = notificationState?.message ?: if (showUnknownErrorDialog) {
                cmsString(DOMCMSEnumKeys.NETWORK_ERROR)
            } else {
                cmsString(DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE)
            }
        }

        // Display the error dialog with a single confirm action.
        Dialog(
            data = DialogData(
                title = dialogTitle,
                text = dialogMessage,
                positiveText = cmsString(DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT)
            ),
            actions = DialogActionsState(
                onPositiveClicked = {
                    // Handle user response to error dialog:
                    // 1. Always clear notification state to dismiss dialog
                    // 2. Unless the error is unknown, restore product builder
                    onProductBuilderEvent(ProductBuilderEvent.ClearNotificationState)
                    if (!showUnknownErrorDialog) {
                        // Unknown errors skip the restore, leaving the builder as it is after the
                        // dialog closes.
                        onProductBuilderEvent(
                            ProductBuilderEvent.RestoreProductBuilder(
                                productCode,
                                orderId,
                                dealUuid,
                                itemIndex,
                                productLineUuid
                            )
                        )
                    }
                }
            ),
        )
    }
}

/**
 * Multi-option dialog for handling product-deal conflicts.
 *
 * This composable presents three resolution options: save changes and remove
 * the deal, remove changes and keep the deal, or cancel.
 */
@Composable
fun OpenMultiOptionDialogWithoutUIModelContent(
    forceUpdateAction: () -> Unit,
    restoreInitialProductBuilder: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // Action order matters: the first, second and third labels must line up with the first, second
    // and third callbacks, or a button would trigger the wrong resolution.
    MultiOptionDialog(
        data = MultiOptionDialogData(
            title = cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_CONFLICT_DEALS_TITLE),
            firstActionText = cmsString(DOMCMSEnumKeys.SAVE_CHANGES_AND_REMOVE_DEAL_ACTION_TEXT),
            secondActionText = cmsString(DOMCMSEnumKeys.REMOVE_CHANGES_AND_KEEP_DEAL),
            thirdActionText = cmsString(DOMCMSEnumKeys.CANCEL),
        ),
        action = MultiOptionDialogAction(
            firstAction = forceUpdateAction,
            secondAction = restoreInitialProductBuilder,
            onCancel = onCancelClicked
        )
    )
}
