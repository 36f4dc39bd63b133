package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.extensions.getGenericErrorMessage
import com.bralenor.domcheckout.extensions.serverMessageOrDefault
import com.bralenor.domcheckout.presentation.components.RemoveDealDialog
import com.bralenor.domcheckout.presentation.components.errorDialog.ErrorDialog
import com.bralenor.domcheckout.presentation.components.errorDialog.ErrorDialogActionState
import com.bralenor.domcheckout.presentation.components.errorDialog.ErrorDialogState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.ThirdPartyPaymentErrorsManagement
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.DealUIState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.toast.InfoToast
import com.bralenor.dompiecraftdsm.components.toast.SuccessToast
import androidx.compose.runtime.Composable

/**
 * Renders every checkout toast and dialog at once; each one is driven only by its own flag or
 * request state. All toast dismissals go through the single onDismissToast, so that callback has
 * to clear whichever flag caused the toast, or the toast comes back on the next recomposition.
 */
@Composable
private fun Messages(
    checkoutState: CheckoutUIState,
    stJudeState: StJudeCheckoutCardState,
    copyAndPayFormState: CardInfoFormState,
    cardInfoFormState: CardInfoFormState,
    thirdPartyDialogsState: ThirdPartyUIState,
    onDismissToast: () -> Unit,
    onDcdAlertDialogConfirmTap: (Boolean) -> Unit,
    onDcdDialogShouldShowChange: (Boolean) -> Unit,
    onDcdAlertDialogDismissTap: () -> Unit,
    onDeleteCardDialogConfirmTap: (Boolean) -> Unit,
    onDeleteCardAlertDialogDismiss: () -> Unit,
    onCashPaymentRestrictionDialogConfirm: () -> Unit,
    onCashPaymentRestrictionDialogDismiss: () -> Unit,
    onRemoveDealDialogConfirm: () -> Unit,
    onRemoveDealDialogDismiss: () -> Unit,
) {
    // This toast uses the generic error text for the store phone, not a server message, so any
    // server detail for the DCD failure is not shown here.
    ErrorToast(
        message = getGenericErrorMessage(checkoutState.storeInfo?.phone),
        shouldShow = checkoutState.errorDcdToastShouldShow,
        true,
        testTag = "DcdErrorToastTag",
        onShouldShowValueChanged = { onDismissToast() }
    )
    ErrorToast(
        message = cardInfoFormState.deleteCardRequestState.serverMessageOrDefault(
            phone = checkoutState.storeInfo?.phone
        ),
        shouldShow = cardInfoFormState.deleteCardRequestState.isError(),
        true,
        testTag = "DeleteCardErrorToastTag",
        onShouldShowValueChanged = { onDismissToast() },
    )

    SuccessToast(
        message = cmsString(DOMCMSEnumKeys.ST_JUDE_DONATION_ADDED_TO_CART),
        shouldShow = stJudeState.showStAddingSuccessToast,
        true,
        testTag = "StJudeDonationAddedToastTag",
        onShouldShowValueChanged = { onDismissToast() },
    )

    // With a known store phone the message asks the user to call the store, with the number filled
    // in. If storeInfo or its phone is null, it falls back to the generic try-again message.
    ErrorToast(
        message = checkoutState.storeInfo?.phone
            ?.let {
                cmsString(
                    DOMCMSEnumKeys.ERROR_CALL_STORE_TO_PLACE_ORDER,
                    it
                )
            }
            ?: cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        shouldShow = checkoutState.showGenericError,
        true,
        testTag = "RequestErrorToastTag",
        onShouldShowValueChanged = { onDismissToast() },
    )

    ErrorToast(
        message = cardInfoFormState.updateCardRequestState.serverMessageOrDefault(
            phone = checkoutState.storeInfo?.phone
        ),
        shouldShow = cardInfoFormState.updateCardRequestState.isError(),
        true,
        testTag = "UpdateCardErrorToastTag",
        onShouldShowValueChanged = { onDismissToast() },
    )

    // add third party or venmo payment error as a toast
    ThirdPartyPaymentErrorsManagement(
        phone = checkoutState.storeInfo?.phone,
        thirdPartyDialogsState = thirdPartyDialogsState,
        onDismissToast = onDismissToast
    )

    // A failed place-order request shows the server's message when it has one. Otherwise it shows
    // the default message, which includes the store phone.
    ErrorToast(
        message = checkoutState.placeOrderRequestState.serverMessageOrDefault(
            phone = checkoutState.storeInfo?.phone
        ),
        shouldShow = checkoutState.placeOrderRequestState.isError(),
        true,
        testTag = "PlaceOrderRequestStateErrorToastTag",
        onShouldShowValueChanged = { onDismissToast() }
    )
    ErrorToast(
        message = checkoutState.fetchCheckoutDataRequestState.serverMessageOrDefault(
            phone = checkoutState.storeInfo?.phone
        ),
        shouldShow = checkoutState.fetchCheckoutDataRequestState.isError(),
        true,
        testTag = "FetchCheckoutDataRequestStateErrorToastTag",
        onShouldShowValueChanged = { onDismissToast() }
    )
    ErrorToast(
        message = cmsString(
            DOMCMSEnumKeys.FILL_ALL_REQUIRED_FIELDS_MESSAGE
        ),
        shouldShow = checkoutState.showErrorMessageForAllRequiredFields,
        true,
        testTag = "AllRequiredFieldsErrorToastTag",
        onShouldShowValueChanged = { onDismissToast() }
    )
    ErrorToast(
        message = cmsString(
            DOMCMSEnumKeys.PAZE_REQUIRED_FIELDS_ERROR
        ),
        shouldShow = checkoutState.shouldShowPazeRequiredFieldsError,
        true,
        testTag = "PazeContactInfoRequiredFieldsToastTag",
        onShouldShowValueChanged = { onDismissToast() }
    )
    // This toast, the two after it and the one before the update-card success toast have no
    // testTag, so UI tests cannot find them by tag.
    ErrorToast(
        message = cmsString(
            DOMCMSEnumKeys.COULD_NOT_ADD_THE_SELECTED_ITEM_TO_CART
        ),
        shouldShow = checkoutState.showWaterfallAddToCartError,
        true,
        onShouldShowValueChanged = { onDismissToast() },
    )
    // The toast shows only when waterfallProductAdded is non-blank, so the "" fallback is only
    // used while the toast is hidden and never reaches the user.
    SuccessToast(
        message = cmsString(
            DOMCMSEnumKeys.PRODUCTNAME_WAS_ADDED_TO_YOUR_CART,
            checkoutState.waterfallProductAdded ?: ""
        ),
        shouldShow = !checkoutState.waterfallProductAdded.isNullOrBlank(),
        true,
        onShouldShowValueChanged = { onDismissToast() },
    )
    InfoToast(
        message = cmsString(
            DOMCMSEnumKeys.IN_STORE_CARRYOUT_TOAST
        ),
        shouldShow = checkoutState.confirmationServiceMethodChanged,
        true,
        onShouldShowValueChanged = { onDismissToast() },
    )
    // This toast and the update-card error toast read the same updateCardRequestState. At most one
    // of them shows, depending on whether the request ended in success or error.
    SuccessToast(
        message = cmsString(
            DOMCMSEnumKeys.YOUR_ORDER_PAYMENT_WAS_UPDATED_SUCCESSFULLY
        ),
        shouldShow = cardInfoFormState.updateCardRequestState.isSuccess(),
        true,
        testTag = "UpdateCardSuccessToastTag",
        onShouldShowValueChanged = { onDismissToast() },
    )
    // Confirming reports true and then hides the dialog through
    // onDcdDialogShouldShowChange(false). Dismissing only calls onDcdAlertDialogDismissTap, so
    // hiding the dialog on that path is left to that callback.
    ErrorDialog(
        data = ErrorDialogState(
            title = cmsString(DOMCMSEnumKeys.ATTENTION),
            message = cmsString(DOMCMSEnumKeys.DCD_PREPAYMENT_MESSAGE),
            positiveButtonText = cmsString(
                DOMCMSEnumKeys.YES
            ),
            negativeButtonText = cmsString(DOMCMSEnumKeys.NO),
            shouldShow = checkoutState.dcdDialogShouldShow
        ),
        actions = ErrorDialogActionState(
            onConfirmTap = {
                onDcdAlertDialogConfirmTap(true)
                onDcdDialogShouldShowChange(false)
            },
            onDismissTap = { onDcdAlertDialogDismissTap() }
        )
    )

    // Unlike the DCD dialog, confirming here does not hide the dialog itself. It stays up until
    // onDeleteCardDialogConfirmTap or the state behind shouldShowDeleteDialog clears it.
    ErrorDialog(
        data = ErrorDialogState(
            title = cmsString(DOMCMSEnumKeys.DELETE_CARD),
            message = cmsString(DOMCMSEnumKeys.DELETE_CARD_CONFIRMATION_MESSAGE),
            positiveButtonText = cmsString(
                DOMCMSEnumKeys.DELETE
            ),
            negativeButtonText = cmsString(DOMCMSEnumKeys.CANCEL),
            shouldShow = cardInfoFormState.shouldShowDeleteDialog
        ),
        actions = ErrorDialogActionState(
            onConfirmTap = { onDeleteCardDialogConfirmTap(true) },
            onDismissTap = { onDeleteCardAlertDialogDismiss() }
        )
    )

    // The positive button keeps cash at the door and the negative button switches to prepaying.
    // Confirm and dismiss map to those two choices, not to accept and cancel.
    ErrorDialog(
        data = ErrorDialogState(
            title = cmsString(DOMCMSEnumKeys.ATTENTION),
            message = cmsString(DOMCMSEnumKeys.TO_PAY_WITH_CASH_MEET_DRIVER),
            positiveButtonText = cmsString(DOMCMSEnumKeys.CASH_AT_DOOR),
            negativeButtonText = cmsString(DOMCMSEnumKeys.ILL_PREPAY),
            shouldShow = checkoutState.cashPaymentRestrictionsDialogShouldShow
        ),
        actions = ErrorDialogActionState(
            onConfirmTap = { onCashPaymentRestrictionDialogConfirm() },
            onDismissTap = { onCashPaymentRestrictionDialogDismiss() }
        )
    )

    // shouldShowError is always false here, so this dialog only ever shows the removal prompt,
    // never its error variant.
    RemoveDealDialog(
        state = DealUIState(
            shouldShowRemoveDeal = checkoutState.dealRemovalDialogShouldShow,
            shouldShowError = false
        ),
        title = cmsString(DOMCMSEnumKeys.REMOVE_DEAL_INSIDE_CHECKOUT),
        confirmButtonText = cmsString(
            DOMCMSEnumKeys.REMOVE
        ),
        dismissButtonText = cmsString(DOMCMSEnumKeys.CANCEL),
        onConfirm = { onRemoveDealDialogConfirm() },
        onDismiss = { onRemoveDealDialogDismiss() }
    )

    // Copy-and-pay session errors come from copyAndPayFormState, not cardInfoFormState, so they
    // are reported separately from the saved-card update and delete errors.
    ErrorToast(
        message = copyAndPayFormState.createCopyAndPaySessionState.serverMessageOrDefault(
            phone = checkoutState.storeInfo?.phone
        ),
        shouldShow = copyAndPayFormState.createCopyAndPaySessionState.isError(),
        true,
        testTag = "CreateCopyAndPayRequestStateErrorToastTag",
        onShouldShowValueChanged = { onDismissToast() }
    )
}
