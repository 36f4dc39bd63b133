/*
 * Renders one dismissible error toast for each source of third-party payment failure, all read
 * from a single ThirdPartyUIState. Each toast is visible only while its flag or message in that
 * state is set, so several can be visible at the same time. Every toast calls the same
 * dismissToast callback when closed, so the caller must clear whichever state made a toast
 * visible, or it stays on screen.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo

import androidx.compose.runtime.Composable

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.extensions.getGenericErrorMessage
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * Tag strings passed as the tag argument of the matching toasts below.
 */
const val VENMO_ERROR_TOAST_TAG = "VenmoErrorToastTag"
const val PAYPAL_ERROR_TOAST_TAG = "PaypalErrorToastTag"
const val SHOULD_SIGN_IN_PAYPAL_ERROR_TOAST_TAG = "ShouldSignInPaypalErrorToastTag"
const val SHOULD_SIGN_IN_VENMO_ERROR_TOAST_TAG = "ShouldSignInVenmoErrorToastTag"
const val SHOULD_SHOW_GOOGLE_PAY_ERROR_TOAST_TAG = "ShouldShowGooglePayErrorToastTag"
const val SIGN_IN_CASH_APP_ERROR_TOAST_TAG = "ShouldSignInCashAppErrorToastTag"
const val LINK_CASH_APP_ERROR_TOAST_TAG = "LinkCashAppErrorToastTag"
const val REQUEST_STATE_ERROR_TOAST_TAG = "RequestStateErrorToastTag"

@Composable
fun ThirdPartyPaymentErrorsManagement(message: String?,
                                      thirdPartyState: ThirdPartyUIState,
                                      dismissToast: () -> Unit) {

    // Visible when requestState reports an error. The text comes from that state's error message,
    // or from getGenericErrorMessage(message) when requestState is null or gives no message.
    ErrorToast(
        text = thirdPartyState.requestState?.errorMessage() ?: getGenericErrorMessage(message),
        visible = thirdPartyState.requestState.isError(),
        dismissible = true,
        tag = REQUEST_STATE_ERROR_TOAST_TAG,
        onToastClosed = dismissToast
    )

    // Error text from PayPal's side. The toast is visible only when the message is non-null and
    // non-empty, so the fallback text just fills the required parameter.
    ErrorToast(
        text = thirdPartyState.paypalSideErrorMessage ?: "",
        visible = !thirdPartyState.paypalSideErrorMessage.isNullOrEmpty(),
        dismissible = true,
        tag = PAYPAL_ERROR_TOAST_TAG,
        onToastClosed = dismissToast
    )

    // The sign-in prompts below take their text from the CMS and follow a boolean flag in each
    // provider's sub-state, not a message string.
    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.SIGN_IN_TO_PAYPAL_MESSAGE),
        visible = thirdPartyState.paypalState.shouldShowSignInPaypalErrorMessage,
        dismissible = true,
        tag = SHOULD_SIGN_IN_PAYPAL_ERROR_TOAST_TAG,
        onToastClosed = dismissToast
    )

    // Reads the mutable flag on PazeUIState, so the toast reflects that flag's value when this
    // composable runs.
    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.SIGN_IN_TO_PAZE_MESSAGE),
        visible =  thirdPartyState.pazeState.shouldShowSignInPazeErrorMessage,
        dismissible = true,
        tag = SHOULD_SIGN_IN_PAYPAL_ERROR_TOAST_TAG,
        onToastClosed = dismissToast
    )

    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.GOOGLE_PAY_PAYMENT_ERROR_MESSAGE),
        visible = thirdPartyState.googlePayState.shouldShowErrorMessage,
        dismissible = true,
        tag = SHOULD_SHOW_GOOGLE_PAY_ERROR_TOAST_TAG,
        onToastClosed = dismissToast
    )

    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.SIGN_IN_TO_VENMO_MESSAGE),
        tag = SHOULD_SIGN_IN_VENMO_ERROR_TOAST_TAG,
        visible = thirdPartyState.venmoState.shouldShowSignInVenmoErrorMessage,
        dismissible = true,
        onToastClosed = dismissToast,
    )

    // The two Cash App toasts read separate flags, one for sign-in and one for linking, so both
    // can show at once.
    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.PLEASE_SIGN_IN_TO_CASH_APP_OR_CHOOSE_ANOTHER_PAYMENT_TYPE),
        tag = SIGN_IN_CASH_APP_ERROR_TOAST_TAG,
        visible = thirdPartyState.cashAppState.shouldShowSignInCashAppErrorMessage,
        dismissible = true,
        onToastClosed = dismissToast,
    )

    ErrorToast(
        text = cmsString(DOMCMSEnumKeys.ERROR_LINKING_CASH_APP_CHOOSE_DIFFERENT_PAYMENT_METHOD),
        tag = LINK_CASH_APP_ERROR_TOAST_TAG,
        visible = thirdPartyState.cashAppState.shouldShowLinkCashAppErrorMessage,
        dismissible = true,
        onToastClosed = dismissToast,
    )

    // Uses isNullOrBlank, unlike the isNullOrEmpty check on the PayPal toast, so a Venmo message
    // made only of whitespace keeps this toast hidden.
    ErrorToast(
        text = thirdPartyState.venmoSideErrorMessage ?: "",
        visible = !thirdPartyState.venmoSideErrorMessage.isNullOrBlank().isTrue(),
        dismissible = true,
        tag = VENMO_ERROR_TOAST_TAG,
        onToastClosed = dismissToast
    )
}
