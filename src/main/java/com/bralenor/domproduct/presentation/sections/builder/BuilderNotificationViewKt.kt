/*
 * Turns the current builder notification state into the matching pop-up: a confirm dialog, a
 * three-option dialog, a full failure view, or an error or warning toast. Titles and texts come
 * from cmsString lookups, and a few states supply their own message. Each control routes its tap
 * back to one method or property of the given BuilderNotificationViewAction. Nothing is kept here
 * between calls, so whatever the state holder emits next decides what is shown.
 */
package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.failureView.FailureView
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.toast.WarningToast
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.data.builder.BuilderNotificationViewAction
import com.bralenor.domproduct.presentation.states.builder.BuilderNotificationState

/**
 * Passed as the fourth argument of the toast that uses it. Each of the four toast branches below
 * gets its own distinct constant.
 */
const val BASE_AND_SIZE_UNSELECTED_ERROR_TAG = "baseAndSizeUnselectedError"
const val BASE_UNSELECTED_ERROR_TAG = "baseUnselectedError"
const val SIZE_UNSELECTED_ERROR_TAG = "sizeUnselectedError"
const val HANDMADE_PAN_TOPPINGS_WARNING_TAG = "handmadePanToppingsWarning"

/**
 * Draws at most one notification for the given state. The state object alone picks the branch.
 */
@Composable
fun BuilderNotificationView(
    notificationState: BuilderNotificationState,
    notificationViewAction: BuilderNotificationViewAction,
) {
    // Initial draws nothing. State objects without a payload, such as OnUpsellResponseError and
    // OnDealUpdateError, are matched by equality instead of with "is".
    when (notificationState) {
        BuilderNotificationState.Initial -> { /* no-op */
        }

        is BuilderNotificationState.OnErrorFetchBuilder -> {
            // Shows the generic product error when the builder fails to load. remember keyed on
            // notificationViewAction keeps the same lambda instance across recompositions until a
            // different action object is passed in. The lambda takes the dialog's String argument
            // and ignores it.
            Dialog(
                DialogData(
                    title = cmsString(key = DOMCMSEnumKeys.HEADS_UP),
                    text = cmsString(key = DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE),
                    positiveText = cmsString(key = DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                ),
                DialogActionsState(
                    onPositiveClicked = remember(notificationViewAction) {
                        { _: String -> notificationViewAction.onErrorFetchBuilderClick() }
                    },
                ),
            )
        }

        is BuilderNotificationState.OnErrorMaxToppingsOnBuilder -> {
            // This dialog sets only a negative button, and its callback is wired to
            // onNegativeClicked. A positive callback here would never fire.
            Dialog(
                DialogData(
                    title = cmsString(key = DOMCMSEnumKeys.ADD_MORE_TOPPINGS_TITLE),
                    text = cmsString(key = DOMCMSEnumKeys.MAX_OPTIONS_REACHED_MESSAGE),
                    negativeText = cmsString(key = DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                ),
                DialogActionsState(
                    onNegativeClicked = remember(notificationViewAction) {
                        { _: String -> notificationViewAction.onErrorMaxToppingsOnBuilder() }
                    },
                ),
            )
        }

        is BuilderNotificationState.OnErrorMaxSaucesOnBuilder -> {
            // Shows the state's own message when it is non-null and falls back to the generic
            // product error when it is null. For example, a null message shows the
            // PRODUCT_GENERIC_ERROR_MESSAGE text.
            Dialog(
                DialogData(
                    title = cmsString(key = DOMCMSEnumKeys.MAXIMUM_SAUCE_REACHED),
                    text = notificationState.message
                        ?: cmsString(key = DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE),
                    negativeText = cmsString(key = DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                ),
                DialogActionsState(
                    onNegativeClicked = remember(notificationViewAction) {
                        { _: String -> notificationViewAction.onErrorMaxSaucesOnBuilder() }
                    },
                ),
            )
        }

        is BuilderNotificationState.OnAddItemToCartError -> {
            // Uses the state's message directly with no fallback, so the dialog text is whatever
            // the state carries.
            Dialog(
                DialogData(
                    title = cmsString(key = DOMCMSEnumKeys.HEADS_UP),
                    text = notificationState.message,
                    positiveText = cmsString(key = DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                ),
                DialogActionsState(
                    onPositiveClicked = remember(notificationViewAction) {
                        { _: String -> notificationViewAction.onAddItemToCartError() }
                    },
                ),
            )
        }

        is BuilderNotificationState.OnAddRewardToCartError -> {
            // Same layout as the add-item error, but confirming calls onAddRewardToCartError
            // instead.
            Dialog(
                DialogData(
                    title = cmsString(key = DOMCMSEnumKeys.HEADS_UP),
                    text = notificationState.message,
                    positiveText = cmsString(key = DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                ),
                DialogActionsState(
                    onPositiveClicked = remember(notificationViewAction) {
                        { _: String -> notificationViewAction.onAddRewardToCartError() }
                    },
                ),
            )
        }
        // This state carries no message, so the dialog always shows the generic product error
        // text.
        BuilderNotificationState.OnUpsellResponseError -> {
            // Confirming calls onUpsellResponseError, using the same remembered lambda pattern as
            // the other dialogs.
            Dialog(
                DialogData(
                    title = cmsString(key = DOMCMSEnumKeys.HEADS_UP),
                    text = cmsString(key = DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE),
                    positiveText = cmsString(key = DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                ),
                DialogActionsState(
                    onPositiveClicked = remember(notificationViewAction) {
                        { _: String -> notificationViewAction.onUpsellResponseError() }
                    },
                ),
            )
        }
        BuilderNotificationState.OnDealUpdateError -> {
            // The arguments are positional: a title, then the first option label, the second
            // option label and the cancel label.
            val data = MultiOptionDialogData(
                cmsString(key = DOMCMSEnumKeys.PRODUCT_BUILDER_CONFLICT_DEALS_TITLE),
                cmsString(key = DOMCMSEnumKeys.SAVE_CHANGES_AND_REMOVE_DEAL_ACTION_TEXT),
                cmsString(key = DOMCMSEnumKeys.REMOVE_CHANGES_AND_KEEP_DEAL),
                cmsString(key = DOMCMSEnumKeys.CANCEL),
            )

            // These lambdas must stay in the same order as the labels above. The first is "save
            // changes and remove deal", the second is "remove changes and keep deal", and the
            // third is cancel. Swapping two of them would attach each label to the other handler.
            val action = MultiOptionDialogAction(
                remember(notificationViewAction) { { notificationViewAction.onMultiOptionFirstActionClick() } },
                remember(notificationViewAction) { { notificationViewAction.onMultiOptionSecondActionClick() } },
                remember(notificationViewAction) { { notificationViewAction.onMultiOptionCancelClick() } },
            )

            // Unlike the other branches, this one builds its data and actions as locals first and
            // then passes both to MultiOptionDialog.
            MultiOptionDialog(
                data,
                action,
            )
        }

        is BuilderNotificationState.OnUpdateCartError -> {
            // Uses the state's message directly, like the other cart errors. Confirming calls
            // onUpdateCartError.
            Dialog(
                DialogData(
                    title = cmsString(key = DOMCMSEnumKeys.HEADS_UP),
                    text = notificationState.message,
                    positiveText = cmsString(key = DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                ),
                DialogActionsState(
                    onPositiveClicked = remember(notificationViewAction) {
                        { _: String -> notificationViewAction.onUpdateCartError() }
                    },
                ),
            )
        }

        is BuilderNotificationState.ShowFailureView -> {
            // Shows a full failure view instead of a dialog. Its retry lambda is remembered on
            // notificationViewAction and calls onTryAgainClick.
            FailureView(
                remember(notificationViewAction) { { notificationViewAction.onTryAgainClick() } },
            )
        }

        is BuilderNotificationState.ShowBaseAndSizeUnselectedError -> {
            // The callback is the onBaseAndSizeUnselectedError property itself, passed unchanged
            // and not wrapped in remember.
            ErrorToast(
                cmsString(key = DOMCMSEnumKeys.PLEASE_SELECT_CRUST_TYPE_AND_SIZE),
                true,
                true,
                BASE_AND_SIZE_UNSELECTED_ERROR_TAG,
                notificationViewAction.onBaseAndSizeUnselectedError,
            )
        }

        is BuilderNotificationState.ShowBaseUnselectedError -> {
            // The base-only toast also passes onBaseAndSizeUnselectedError, so one handler serves
            // all three missing-selection toasts. Only the message and tag tell them apart.
            ErrorToast(
                cmsString(key = DOMCMSEnumKeys.PLEASE_SELECT_CRUST_TYPE),
                true,
                true,
                BASE_UNSELECTED_ERROR_TAG,
                notificationViewAction.onBaseAndSizeUnselectedError,
            )
        }

        is BuilderNotificationState.ShowSizeUnselectedError -> {
            // Same handler as the two toasts above, with the size-only message and
            // SIZE_UNSELECTED_ERROR_TAG.
            ErrorToast(
                cmsString(key = DOMCMSEnumKeys.PLEASE_SELECT_CRUST_SIZE),
                true,
                true,
                SIZE_UNSELECTED_ERROR_TAG,
                notificationViewAction.onBaseAndSizeUnselectedError,
            )
        }

        is BuilderNotificationState.ShowHandmadePanToppingsWarning -> {
            // Unlike the three error toasts, this warning passes an extra argument of 5 to
            // cmsString after the key. Its callback is the onHandmadePanToppingsWarning property.
            WarningToast(
                cmsString(key = DOMCMSEnumKeys.MAX_TOPPINGS_WARNING_MESSAGE, 5),
                true,
                true,
                HANDMADE_PAN_TOPPINGS_WARNING_TAG,
                notificationViewAction.onHandmadePanToppingsWarning,
            )
        }
    }
}
