/*
 * Holds immutable UI state for the third-party payment options, plus a Braintree token and one
 * shared request state. Each provider's sub-state is a private constructor value and is read
 * through a public getter. The Cash App, PayPal and Venmo getters add the shared loading flag to
 * their copies. For a selected payment item, the class picks the first provider whose checks pass
 * and converts that provider's state into wallet info, or for Cash App into card info.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty

import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo
import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * Provider states are private, but code outside the class can still replace them by name through
 * the generated copy, as the update helpers in ThirdPartyUIStateKt do.
 */
@ExcludeFromJacocoGeneratedReport
data class ThirdPartyUIState(
    val braintreeToken: String = "",
    private val venmoUIState: VenmoUIState = VenmoUIState(),
    private val paypalUIState: PaypalUIState = PaypalUIState(),
    private val cashAppUIState: CashAppUIState = CashAppUIState(),
    private val pazeUIState: PazeUIState = PazeUIState(),
    private val googlePayUIState: GooglePayUIState = GooglePayUIState(),
    val requestState: PresentationRequestState<Unit>? = null
) {
    /**
     * This must stay above the stored values further down, because they read the getters and the
     * getters read isLoading. If it were declared lower, they would see false while the object is
     * being built.
     */
    val isLoading = requestState.isLoading()
    /**
     * Each read returns a fresh copy with isLoading replaced by the shared flag. Paze and Google
     * Pay are returned exactly as stored.
     */
    val cashAppState: CashAppUIState
        get() = cashAppUIState.copy(isLoading = isLoading)

    val paypalState: PaypalUIState
        get() = paypalUIState.copy(isLoading = isLoading)

    val pazeState: PazeUIState
        get() = pazeUIState

    val googlePayState: GooglePayUIState
        get() = googlePayUIState

    val venmoState: VenmoUIState
        get() = venmoUIState.copy(isLoading = isLoading)

    /**
     * Each check needs the provider to be enabled, the user to be signed in or authorized, and the
     * item to be of that provider's kind. A null item makes the safe call yield null, and that
     * null is what reaches isTrue.
     */
    private fun shouldMapCashApp(paymentMethodItem: PaymentMethodItem?): Boolean = cashAppState.isPaymentEnabled && cashAppState.isSignedInCashApp && paymentMethodItem?.isCashApp().isTrue()
    /**
     * Google Pay matches on equality with GOOGLE_PAY alone, with no enabled or signed-in
     * condition.
     */
    private fun shouldMapGooglePay(paymentMethodItem: PaymentMethodItem?): Boolean = (paymentMethodItem == PaymentMethodItem.GOOGLE_PAY)
    private fun shouldMapPaypal(paymentMethodItem: PaymentMethodItem?): Boolean = paypalState.isEnabled && paypalState.isSignedInPaypal && paymentMethodItem?.isPayPal().isTrue()
    private fun shouldMapPaze(paymentMethodItem: PaymentMethodItem?): Boolean = pazeState.isEnabled && pazeState.isAuthorized && paymentMethodItem?.isPaze().isTrue()
    private fun shouldMapVenmo(paymentMethodItem: PaymentMethodItem?): Boolean = venmoState.isPaymentEnabled && venmoState.isSignedInVenmo && paymentMethodItem?.isVenmo().isTrue()

    /**
     * These values are computed once, when the object is built. Each copy recomputes them from its
     * own sub-states.
     */
    val isSignedInVenmo: Boolean = venmoState.isSignedInVenmo
    val isSignedInPaypal: Boolean = paypalState.isSignedInPaypal

    val isSignedInCashApp: Boolean = cashAppState.isSignedInCashApp

    val isSignedInPaze : Boolean = pazeState.isAuthorized

    /**
     * Google Pay counts as paid as soon as any wallet response is present, whatever it contains.
     */
    val isPaidInGooglePay: Boolean = googlePayState.googlePayWalletResponse != null

    val shouldShowSignInPaypalErrorMessage: Boolean = paypalState.shouldShowSignInPaypalErrorMessage

    val shouldShowSignInVenmoErrorMessage: Boolean = venmoState.shouldShowSignInVenmoErrorMessage

    val venmoSideErrorMessage: String? = venmoState.providerSideErrorMessage

    val paypalSideErrorMessage: String? = paypalState.providerSideErrorMessage

    /**
     * Tip and total go through orZero, so they are exposed as non-null Doubles.
     */
    val cashAppTip: Double = cashAppState.tip.orZero()

    val cashAppTotal: Double = cashAppState.total.orZero()

    fun toCreditCardInfo(
        selectedPayment: PaymentMethodItem?,
        postalCode: String? = null,
    ): CreditCardInfo? {
        // Only Cash App produces card info. Any other item returns null, and so does a Cash App
        // item while Cash App is disabled or signed out.
        return when {
            shouldMapCashApp(selectedPayment) -> cashAppState.toCreditCardInfo(postalCode)
            else -> null
        }
    }

    fun toWalletInfo(
        selectedPayment: PaymentMethodItem?,
        postalCode: String? = null,
        maskedCreditCardNumber: String? = null,
        token: String? = null,
    ): WalletInfo? {
        // Branches are tried in order and the first passing check wins. The order matters only if
        // an item passes more than one check. The postal code, masked card number and token are
        // used only by the Cash App branch.
        return when {
            shouldMapPaypal(selectedPayment) -> paypalState.toWalletInfo()
            shouldMapVenmo(selectedPayment) -> venmoState.toWalletInfo()
            shouldMapCashApp(selectedPayment) -> cashAppState.toWalletInfo(
                postalCode = postalCode,
                maskedCreditCardNumber = maskedCreditCardNumber,
                token = token
            )
            shouldMapPaze(selectedPayment) -> pazeState.toWalletInfo()
            shouldMapGooglePay(selectedPayment) -> googlePayState.toWalletInfo()
            else -> null
        }
    }
}
