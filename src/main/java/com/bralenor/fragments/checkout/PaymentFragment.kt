/*
 * Runs the payment-method section of checkout. It builds rows for pay at store, saved and one-off
 * credit cards, gift cards, and the Cash App, PayPal and Venmo options, and keeps the chosen
 * payment in PaymentHelper. initializeViews builds everything from the session once the view
 * exists, and refreshPaymentUI can run it again. Selections from rows, dialogs, activity results
 * and view-model LiveData all pass through onPaymentSelected or setSelectedPayment, which also
 * re-evaluate the gift card row and report the tip payment type. Results come back through
 * launchers registered as fields and through the VenmoListener callbacks, and the host activity is
 * told about sign-in changes, tip type, pay at store state and PayPal or Venmo customer details.
 */
package com.bralenor.fragments.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afterpay.android.model.CheckoutV3Data
import com.afterpay.android.model.VirtualCard
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.DataCollectorRequest
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoClient
import com.braintreepayments.api.VenmoListener
import com.braintreepayments.api.VenmoRequest
import com.bralenor.R
import com.bralenor.activities.AddCreditCardActivity
import com.bralenor.activities.EditCreditCardActivity
import com.bralenor.activities.PayPalPaymentActivity
import com.bralenor.activities.PaymentActivity
import com.bralenor.activities.viewmodel.AddCreditCardViewModel
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.cart.CartMainActivity
import com.bralenor.cctoken.BraintreePaymentType
import com.bralenor.checkout.CashAppTimeoutHelper
import com.bralenor.checkout.CheckoutViewModel
import com.bralenor.checkout.CreditCardTimeoutHelper
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ABExperiences
import com.bralenor.config.ConfigABTestKey
import com.bralenor.config.ConfigKey
import com.bralenor.contactless.ContactlessType
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.CashAppPayment
import com.bralenor.ecommerce.order.models.payment.CashPayment
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.ecommerce.order.models.payment.CreditCardType
import com.bralenor.ecommerce.order.models.payment.PayPalPayment
import com.bralenor.ecommerce.order.models.payment.Payment
import com.bralenor.ecommerce.order.models.payment.PaymentType
import com.bralenor.ecommerce.order.models.payment.VenmoPayment
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.helper.GiftCardHelper
import com.bralenor.helper.PaymentHelper
import com.bralenor.storecheckin.duc.dialogs.DucDialogFragment
import com.bralenor.storecheckin.duc.dialogs.DucDialogFragment.DucDialogType
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.GiftCardUtil
import com.bralenor.utils.OAuthScope
import com.bralenor.utils.OAuthUtil
import com.bralenor.utils.PaymentUtil
import com.bralenor.utils.PermissionUtil
import com.bralenor.views.ThirdPartyPaymentView
import com.bralenor.views.checkout.CreditCardRowView
import com.bralenor.views.checkout.GiftCardRowView
import com.bralenor.views.checkout.PayAtStoreView
import com.bralenor.views.checkout.PayNowCreditCardRowView

/**
 * Implements three listener interfaces so that pay at store state changes, the dialogs offering a
 * change of service method, and Venmo tokenization results all call straight back into this
 * fragment.
 */
class PaymentFragment : BaseFragment(), PayAtStoreView.PayAtStoreCheckListener,
    DucDialogFragment.DucDialogListener, VenmoListener {
    /**
     * Read from the arguments set by newInstance. When it is non-null and the user is in the test
     * experience, it decides whether pay at store or a card row is shown in the default area at
     * the top.
     */
    private var mDefaultPayment: Payment? = null
    private var mPaymentFragmentListener: PaymentFragmentListener? = null
    private var mPaymentHelper: PaymentHelper? = null
    /**
     * Card that triggered the last login prompt. onLoginSuccess sends it to the edit screen when
     * it is expired, and it is kept across recreation through onSaveInstanceState and
     * onViewStateRestored.
     */
    private var mLabsPayment: CreditCardPayment? = null
    /**
     * Last credit card row chosen through onPaymentSelected. selectedCCCvvIfAny and
     * scrollToCvvText read from it, and it is not reset when a non-card payment is chosen
     * afterwards.
     */
    private var mSelectedCreditCardView: CreditCardRowView? = null
    private var mCreditCardViewModel: AddCreditCardViewModel? = null
    private var mGiftCardHelper: GiftCardHelper? = null
    private var mGiftCardRowView: GiftCardRowView? = null
    private var mPayAtStoreView: PayAtStoreView? = null
    private var mPayNowCreditCardRowView: PayNowCreditCardRowView? = null
    private var mSavedCreditCardContainer: LinearLayout? = null
    /**
     * Assigned in initializeViews. navigateToAddCreditCard and navigateToApplyGiftCard request
     * focus on it, so they only work once the views have been set up.
     */
    private lateinit var mAllPaymentItemsContainer: LinearLayout
    private var mAnonymousPaymentContainer: LinearLayout? = null
    private var mPayPalView: ThirdPartyPaymentView? = null
    private var mVenmoView: ThirdPartyPaymentView? = null
    private var mCashAppView: ThirdPartyPaymentView? = null
    /**
     * Built together in onCreateView, and only when the Venmo feature is on and a Braintree client
     * token exists; otherwise it stays null.
     */
    private var mBraintreeClient: BraintreeClient? = null
    /**
     * Created on each Venmo button tap and used in onVenmoSuccess to collect device data into the
     * session.
     */
    private var mDataCollector: DataCollector? = null
    private var mVenmoClient: VenmoClient? = null
    /**
     * View lifecycle owner that the Cash App and tokenization observers were last registered with.
     * initializeViews compares against it so that a second run for the same view, as from
     * refreshPaymentUI, does not add those observers twice.
     */
    private var mCashAppObserversOwner: LifecycleOwner? = null

    // true when the Cash App coupon is applied and Cash App is enabled
    private var containsCashAppCoupon: Boolean = false

    /**
     * The four launchers are fields because the Activity Result API requires registration before
     * the fragment is created. Each callback reads its getter only when a result arrives, and the
     * getter builds a fresh lambda at that point.
     */
    private val launchPayPal = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { launchPayPalResult(it) }
    private val launchEditCreditCard = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { launchEditCreditCardResult(it) }
    private val launchApplyGiftCard = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { launchApplyGiftCardResult(it) }
    private val launchAddCreditCard = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { launchAddCreditCardResult(it) }

    /**
     * Holds the default payment area, which contains a single card row when the default payment is
     * a card. It is shown only on the default-payment experience.
     */
    private lateinit var mDefaultPaymentContainer: LinearLayout
    /**
     * Collapsed "switch payment method" entry. Tapping it expands the full list and records the
     * expanded state in the session, so later rebuilds keep the list open.
     */
    private lateinit var mSwitchPaymentContainer: ConstraintLayout

    /**
     * One listener instance is shared with LoginDialogFragment. onAttach reattaches it because the
     * dialog may outlive this fragment instance, and onDetach detaches it.
     */
    private val mLoginDialogListener: LoginDialogFragment.OnActionListener =
        object : LoginDialogFragment.OnActionListener {
            override fun onCanceled() {
                // Cancelling login drops the card that needed it. Passing false lets Cash App be
                // preselected again when the Cash App coupon applies.
                clearSelectedPayment(false)
            }

            // Guest and sign-out paths both clear the selection and then let the host react to the
            // signed-out state.
            private fun proceedAsGuest() {
                clearSelectedPayment(false)
                if (mPaymentFragmentListener != null) {
                    mPaymentFragmentListener!!.onUserSignedOut()
                }
            }

            override fun onContinueAsGuest() {
                proceedAsGuest()
            }

            override fun onLoginFailed() {
                showAlert(AlertType.SIGN_IN_FAILURE, TAG)
            }

            override fun onLoginSuccess() {
                // mLabsPayment is the card stored by promptUserToLogin. Only an expired card goes
                // on to the edit screen after login; any other card simply stays selected.
                if (mLabsPayment != null && mPaymentHelper!!.isCreditCardExpired(mLabsPayment)) {
                    navigateToEditCreditCard(mLabsPayment)
                }
            }

            override fun onSignOut() {
                proceedAsGuest()
            }
        }
    private lateinit var mCheckoutViewModel: CheckoutViewModel

    /**
     * Binds a saved-card row with this fragment's callbacks. removeMargin is false for the row in
     * the default container and true for rows in the saved list.
     */
    private fun bindSavedCreditCardRowView(
        creditCardRowView: CreditCardRowView,
        creditCardPayment: CreditCardPayment,
        showCVVMitigationContent: Boolean,
        removeMargin: Boolean
    ) {
        creditCardRowView.bindData(
            mSession,
            mPaymentHelper,
            creditCardPayment,
            removeMargin,
            showCVVMitigationContent,
            containsCashAppCoupon,
            mOrderHelper.isSameDayOrder,
            object : CreditCardRowView.Listener {
                override fun onCreditCardSelected(creditCardRowView: CreditCardRowView) {
                    Analytics.postSwipeEvent(
                        "Checkout",
                        "Credit Card Selected",
                        "Button",
                        "Tap",
                        if (mPaymentHelper!!.isSavedCardSelected(creditCardPayment)) "Saved" else "New"
                    )
                    // The card is selected before the authorization check. An unauthorized user
                    // therefore sees it selected while the login dialog shows, and cancelling or
                    // continuing as a guest then clears it.
                    onPaymentSelected(creditCardPayment, creditCardRowView)
                    if (!OAuthUtil.isCustomerAuthorized(
                            OAuthScope.ORDER_PLACE_CARD_ON_FILE,
                            mSession
                        )
                    ) {
                        promptUserToLogin(creditCardPayment)
                    }
                }


                override fun onEditCreditCardClicked() {
                    // Editing needs the update-card scope. Without it, the user is asked to log in
                    // and the card is remembered for onLoginSuccess.
                    if (OAuthUtil.isCustomerAuthorized(
                            OAuthScope.UPDATE_CREDIT_CARD,
                            mSession
                        )
                    ) {
                        navigateToEditCreditCard(creditCardPayment)
                    } else {
                        promptUserToLogin(creditCardPayment)
                    }
                }
            })
    }

    /**
     * Stops the anonymous card timer before dropping the card, so the timeout cannot fire for a
     * card that is gone. It then rebuilds the anonymous rows, which brings back the Pay Now row.
     */
    private fun clearAnonymousPayment() {
        CreditCardTimeoutHelper.stop()
        mPaymentHelper!!.clearAnonymousPayment()
        showAnonymousPaymentViews()
    }

    /**
     * Resets the card row at index unless it is the row being selected now or is not a card row.
     * fullReset is passed to clearSelection: it is true for the saved and anonymous lists and
     * false for the default container.
     */
    private fun clearPreviousSelection(
        view: View?,
        container: LinearLayout,
        index: Int,
        fullReset: Boolean
    ) {
        val childAt = container.getChildAt(index)
        if (childAt != view && childAt is CreditCardRowView) {
            childAt.clearSelection(fullReset)
        }
    }

    /*
    * Interface for listener for this fragment
    */
    interface PaymentFragmentListener {
        /**
         * Receives the type that decides tip handling. The type is null when none of the cases in
         * handlePaymentUpdateForTips match, for example with nothing selected.
         */
        fun onPaymentsUpdatedHandleForTips(type: PaymentType?)
        fun onPaymentPayAtStoreStateChanged(isSelected: Boolean)
        fun onGiftCardUpdated()
        fun onUserSignedIn()
        fun onUserSignedOut()
        /**
         * The PayPal and Venmo callers pass first name, last name, email or username, and phone,
         * in that order. isPayPal tells the two callers apart.
         */
        fun updatedAnonymousCustomerInfo(
            email: String?,
            phoneNumber: String?,
            braintreeTransactionId: String?,
            userId: String?,
            isPayPal: Boolean
        )

        fun showDucSwitch(show: Boolean)
        fun showAdaCheckBox(show: Boolean)
    }

    /*
    Enables or disables the gift card row depending on whether a third party payment is selected
    */
    private fun disableEnableGiftCard(shouldDisable: Boolean) {
        // Nothing happens unless a PayPal or Venmo view was set up, even when a Cash App view
        // exists. When it does run, the gift card row message is refreshed from the selected
        // payment before the enabled state changes.
        if (mPayPalView != null || mVenmoView != null) {
            val selectedPayment = mPaymentHelper!!.selectedPayment
            mGiftCardRowView!!.setBraintreePaymentsMsg(selectedPayment)
            // The disabled state dims the row to 60% opacity. It also re-checks the radio of
            // whichever third-party payment is selected and rebinds that option's account label
            // from the session nonce.
            if (shouldDisable) {
                mGiftCardRowView!!.isEnabled = false
                mGiftCardRowView!!.alpha = 0.6f
                if (mPayPalView != null && selectedPayment is PayPalPayment) {
                    mPayPalView!!.setRadioButtonChecked(true)
                    if (mSession.payPalAccountNonce != null) {
                        mPayPalView!!.bindThirdPartyPaymentNonce(mSession.payPalAccountNonce.email)
                    }
                }
                if (mVenmoView != null && selectedPayment is VenmoPayment) {
                    mVenmoView!!.setRadioButtonChecked(true)
                    if (mSession.venmoAccountNonce != null) {
                        mVenmoView!!.bindThirdPartyPaymentNonce(mSession.venmoAccountNonce.username)
                    }
                }
                // This branch runs when the Cash App view exists and either Cash App is selected
                // or the Cash App coupon is on.
                if (mCashAppView != null && (selectedPayment is CashAppPayment || containsCashAppCoupon)) {
                    mCashAppView!!.setRadioButtonChecked(true)
                    // The card number is read only when the selected payment is Cash App.
                    if (StringUtil.isNotEmpty((selectedPayment as? CashAppPayment)?.cardNumber)
                    ) {
                        // The label shown is the Cash App wallet's customer id, not the card
                        // number. It is read from paymentAsCashApp rather than from the cast
                        // selection.
                        val nonce =
                            (mPaymentHelper!!.paymentAsCashApp as CashAppPayment).cashAppWallet.cashAppCustomerId
                        mCashAppView!!.bindThirdPartyPaymentNonce(nonce)
                    }
                }
            } else {
                // Enabling restores full opacity and unchecks all three third-party radios,
                // because the selection is now something else or nothing.
                mGiftCardRowView!!.isEnabled = true
                mGiftCardRowView!!.alpha = 1f
                mPayPalView?.setRadioButtonChecked(false)
                mVenmoView?.setRadioButtonChecked(false)
                mCashAppView?.setRadioButtonChecked(false)
            }
        }
    }

    /**
     * Hides the loading shown by onPaypalButtonClicked for every outcome. The payment is selected
     * only when the PayPal screen returns its own result code together with the success extra. The
     * label and customer details are then read from the PayPal nonce held in the session.
     */
    private val launchPayPalResult: (ActivityResult) -> Unit
        get() = { result ->
            hideLoading()
            if (result.resultCode == PayPalPaymentActivity.RESULT_PAYPAL) {
                val data = result.data
                if (data != null && data.getBooleanExtra(PayPalPaymentActivity.RESULT_KEY, false)) {
                    mPayPalView!!.bindThirdPartyPaymentNonce(mSession.payPalAccountNonce.email)
                    mPaymentFragmentListener?.updatedAnonymousCustomerInfo(
                        mSession.payPalAccountNonce.firstName,
                        mSession.payPalAccountNonce.lastName,
                        mSession.payPalAccountNonce.email,
                        mSession.payPalAccountNonce.phone,
                        true
                    )
                    onPaymentSelected(mPaymentHelper!!.paymentAsPayPal, mPayPalView)
                }
            }
        }

    private val launchAddCreditCardResult: (ActivityResult) -> Unit
        get() = { result ->
            onCreditCardAdded(result.resultCode, result.data)
        }

    /**
     * Runs for any result code, so gift card state and the tip type are refreshed even when the
     * gift card screen closes without changes.
     */
    private val launchApplyGiftCardResult: (ActivityResult) -> Unit
        get() = { result: ActivityResult ->
            onGiftCardResult()
            handlePaymentUpdateForTips()
        }

    /**
     * Card rows are rebuilt only when the edit screen reports RESULT_OK.
     */
    private val launchEditCreditCardResult: (ActivityResult) -> Unit
        get() = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshPaymentViews(false)
            }
        }

    /**
     * Rebuilds the single anonymous card row from PaymentHelper's anonymous payment and replaces
     * any previous row. Tapping the row body reopens the add-card screen, the row's select
     * callback selects the card, and edit does nothing here.
     */
    private fun constructAnonymousCreditCardRow() {
        val creditCardPayment = mPaymentHelper!!.anonymousPayment

        val creditCardRowView = CreditCardRowView(context)
        mAnonymousPaymentContainer!!.removeAllViews()
        mAnonymousPaymentContainer!!.addView(creditCardRowView)
        creditCardRowView.bindData(
            mSession,
            mPaymentHelper,
            creditCardPayment,
            false,
            false,
            containsCashAppCoupon,
            mOrderHelper.isSameDayOrder,
            object : CreditCardRowView.Listener {
                override fun onCreditCardSelected(creditCardRowView: CreditCardRowView) {
                    onPaymentSelected(creditCardPayment, creditCardRowView)
                }

                override fun onEditCreditCardClicked() {}
            })
        creditCardRowView.setOnClickListener { navigateToAddCreditCard() }
    }

    /*
    * Create the PayAtStore & re-update ADA indicator
    */
    private fun constructPayAtStoreRow() {
        //remove ADA indicator if it is delivery hotspot order
        if (OrderUtil.isDeliveryHotspotOrder(mSession)) {
            // Delivery hotspot orders hide pay at store and its divider. The method returns before
            // any listener is attached, so the row cannot be chosen.
            mPayAtStoreView!!.visibility = View.GONE
            getViewById<View>(R.id.view_divider_pay_at_store).visibility = View.GONE
            return
        }

        //set the pay at store text adjusting based on the service method
        mPayAtStoreView!!.setDescription(
            requireActivity().getString(
                if (com.bralenor.android.sdk.common.OrderUtil.isCarryOutOrder(
                        mOrderHelper.serviceMethod
                    )
                ) R.string.ada_indicator2 else R.string.ada_indicator
            )
        )
        // The row appears checked only when cash is the current payment and the order is not
        // carside, because carside orders are routed to the switch dialog instead.
        mPayAtStoreView!!.changeCheckState(
            mPaymentHelper!!.selectedPayment is CashPayment && mSession.orderData.serviceMethod != ServiceMethod.CARSIDE
        )
        mPayAtStoreView!!.setOnSelectListener(object : PayAtStoreView.OnPayAtStoreViewListener {
            override fun onPayAtStoreSelected(payAtStoreView: PayAtStoreView) {
                Analytics.trackProductSelected("Checkout", "Pay at Store")
                // Carside orders cannot pay at store. The dialog offers a switch to carryout,
                // which onDucDialogYesPressed and onDucDialogNoPressed handle.
                if (mSession.orderData.serviceMethod == ServiceMethod.CARSIDE) {
                    DucDialogFragment.show(
                        childFragmentManager,
                        R.string.duc_dialog_carside_pay_at_store_not_supported_title,
                        R.string.duc_dialog_besides_carside_pay_at_store_not_supported_msg,
                        DucDialogType.SWITCH_TO_CARRYOUT,
                        R.string.ok,
                        R.string.cancel
                    )
                } else if (mSession.isContactlessDeliveryCheck
                    && mCheckoutViewModel.contactlessType == ContactlessType.AVAILABLE
                    && mSession.orderData.serviceMethod == ServiceMethod.DELIVERY
                    && !OrderUtil.isDeliveryHotspotOrder(mSession)
                ) {
                    // A non-hotspot delivery order with contactless delivery available gets a
                    // similar dialog. Its type turns the contactless check off when the user
                    // accepts.
                    DucDialogFragment.show(
                        childFragmentManager,
                        R.string.duc_dialog_carside_pay_at_store_not_supported_title,
                        R.string.duc_dialog_delivery_pay_at_store_not_supported_msg,
                        DucDialogType.SWITCH_DELIVERY_EXP_CONTACTLESS,
                        R.string.ok,
                        R.string.cancel
                    )
                } else if (mSession.applicationConfiguration.isAnonymousCashOrderRecaptchaEnabled
                    && !OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_BASIC, mSession)
                ) {
                    // Under this configuration, anonymous cash orders are refused. The row is
                    // unchecked, and the alert's negative button opens the add-card screen while
                    // its positive button opens the website in a browser.
                    payAtStoreView.changeCheckState(false)
                    showAlert(AlertType.ANONYMOUS_CASH_CHECKOUT, TAG)
                        .setOnAlertDialogListener(object : SimpleAlertDialog.OnAlertDialogListener {
                            override fun onSimpleAlertDismissed(alertType: AlertType, tag: Any?) {}
                            override fun onSimpleAlertNegativeButtonClicked(
                                alertType: AlertType,
                                tag: Any?
                            ) {
                                navigateToAddCreditCard()
                            }

                            override fun onSimpleAlertNeutralButtonClicked(
                                alertType: AlertType,
                                tag: Any?
                            ) {
                            }

                            override fun onSimpleAlertPositiveButtonClicked(
                                alertType: AlertType,
                                tag: Any?
                            ) {
                                val browserIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(DOMINOS_BASE_URL)
                                )
                                browserIntent.setDataAndType(
                                    Uri.parse(DOMINOS_BASE_URL),
                                    "text/html"
                                )
                                startActivity(browserIntent)
                            }
                        })
                } else {
                    // Each tap creates a new CashPayment, since paying at the store carries no
                    // stored details.
                    onPaymentSelected(
                        CashPayment(),
                        payAtStoreView
                    )
                }
            }
        })
    }

    /**
     * Credit Card Timeout Notification
     */
    private fun creditCardTimeOut() {
        // Rebuilds the payment rows after the timeout helper has removed the anonymous card,
        // keeping Cash App preselected when the coupon applies. It then shows the alert and
        // re-reports the tip type.
        refreshPaymentViews(false)
        showAlert(AlertType.CREDIT_CARD_TIMED_OUT, TAG)
        // Analytics
        Analytics.trackEvent(
            Analytics.Builder(
                "Checkout",
                "Card Timeout",
                "Alert",
                "None",
                "Pop up"
            ).group("Anonymous Card Timer").build()
        )
        handlePaymentUpdateForTips()
    }

    private fun handleCashAppResult(cashAppResult: CheckoutV3Data?) {
        // A null result is ignored. Otherwise the virtual card details are copied onto
        // PaymentHelper's Cash App payment, which is selected and handed to the card view model.
        // Tokenization progress then returns through useCCData into handleTokenizationResult.
        if (cashAppResult == null) return
        val virtualCardCard = (cashAppResult.cardDetails as VirtualCard.Card)
        val payment = mPaymentHelper!!.paymentAsCashApp as CashAppPayment
        payment.cardNumber = virtualCardCard.cardNumber
        payment.cardType = CreditCardType.fromNameString(virtualCardCard.cardType)
        payment.cvvNumber = virtualCardCard.cvc
        payment.expirationMonth = virtualCardCard.expiryMonth
        payment.expirationYear = virtualCardCard.expiryYear
        // The store's postal code is used, or an empty string when the store profile or its postal
        // code is missing.
        payment.postalCode =
            if (mSession.storeProfile != null && mSession.storeProfile.postalCode != null) mSession.storeProfile.postalCode else ""

        // Analytics
        FirebaseLogger.logEvent("cash_app_payment_success", null)
        mPaymentHelper!!.selectedPayment = payment
        // Stops the Cash App timer once card data has arrived, so the timeout cannot fire for a
        // link that has completed.
        CashAppTimeoutHelper.stop()
        mCreditCardViewModel!!.useThisCreditCard(mSession, payment)
    }

    /**
     * Picks the tip payment type in priority order, with gift cards first. Example: a gift card
     * covers the total, the gift card tip feature is off, and a credit card is selected. Every
     * branch fails, because the card branch needs the gift card not to cover the total, so null is
     * reported.
     */
    private fun handlePaymentUpdateForTips() {
        // Without a host listener there is nobody to report to, so nothing is computed.
        if (mPaymentFragmentListener == null) return

        val selectedPayment = mPaymentHelper!!.selectedPayment
        var paymentType: PaymentType? = null
        if (mGiftCardHelper!!.isGiftCardApplied
            && mGiftCardHelper!!.isGiftCardCoversTotalAmount
            && GiftCardUtil.isGiftCardTipsAcceptable(mSession.storeProfile.tipPaymentTypes)
            && Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.FEATUER_GIFTCARD_TIP)
        ) {
            paymentType = PaymentType.GIFT_CARD
        } else if (selectedPayment is CashAppPayment) {
            paymentType = PaymentType.CASH_APP
        } else if (selectedPayment is CreditCardPayment && !mGiftCardHelper!!.isGiftCardCoversTotalAmount) {
            paymentType = PaymentType.CREDIT_CARD
        } else if (selectedPayment is PayPalPayment) {
            paymentType = PaymentType.PAY_PAL
        } else if (selectedPayment is VenmoPayment) {
            paymentType = PaymentType.VENMO
        }

        mPaymentFragmentListener!!.onPaymentsUpdatedHandleForTips(paymentType)
    }

    /**
     * Only the first element, the loading status, is read. A failure shows the general card error
     * and clears the selection, which preselects Cash App again when the coupon applies.
     */
    private fun handleTokenizationResult(result: Pair<*, *>) {
        when (result.first) {
            LoadingDataStatus.IN_PROGRESS -> showLoading()
            LoadingDataStatus.SUCCESS -> hideLoading()
            LoadingDataStatus.FAILED -> {
                baseActivity.showAlert(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG)
                clearSelectedPayment(false)
            }
        }
    }

    private fun initializeObservers() {
        // The value is reset after handling because LiveData replays its last value to a new
        // observer. Without the reset, a rebuilt view would show the timeout alert again.
        CreditCardTimeoutHelper.paymentRemoved.observe(viewLifecycleOwner) { removed ->
            if (removed == true) {
                creditCardTimeOut()
                CreditCardTimeoutHelper.clearLiveData()
            }
        }
        with(CashAppTimeoutHelper) {
            cashAppTimeout.observe(viewLifecycleOwner) { timedOut ->
                if (timedOut == true) {
                    showCashAppLinkFailureAlert()
                }
            }
            cashAppTimeoutLoading.observe(viewLifecycleOwner) { loading ->
                if (loading == true) {
                    // Posted to the main looper instead of called directly, so the loading
                    // indicator appears after the current main-thread work finishes.
                    Handler(Looper.getMainLooper()).post { showLoading() }
                }
            }
        }
    }

    private fun initializeViews() {
        // Computed first because the third-party setup, the card rows and refreshPaymentViews all
        // read it. The coupon counts only while the Cash App feature is on.
        containsCashAppCoupon = CouponUtil.containsCoupon(
            mSession.orderCoupons,
            CASH_APP_COUPON_CODE
        ) && Factory.remoteConfiguration
            .isFeatureEnabled(ConfigKey.FEATURE_CASH_APP)
        val fragmentActivity: FragmentActivity = activity!!
        // The checkout view model is scoped to the activity, so it is shared with the activity and
        // its other fragments. The card view model below belongs to this fragment alone.
        mCheckoutViewModel = ViewModelProvider(
            fragmentActivity.viewModelStore,
            fragmentActivity.defaultViewModelProviderFactory,
            fragmentActivity.defaultViewModelCreationExtras
        )
            .get(CheckoutViewModel::class)
        mCreditCardViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
            .get(
                AddCreditCardViewModel::class
            )
        // New helpers are built from the session on every run, so a rerun through refreshPaymentUI
        // works from current session data.
        mGiftCardHelper = GiftCardHelper(mSession)
        mPaymentHelper = PaymentHelper(mSession)
        mDefaultPayment =
            arguments!!.getSerializable(DEFAULT_PAYMENT) as Payment?

        mGiftCardRowView = getViewById(R.id.view_gift_card)

        // When cash is the default payment, the standalone pay at store row is used and the
        // modifier row and its divider are hidden. Otherwise the modifier row acts as the pay at
        // store view.
        if (isOnDefaultPaymentCash) {
            mPayAtStoreView = getViewById(R.id.view_pay_at_store)
            mPayAtStoreView!!.visibility = View.VISIBLE
            getViewById<View>(R.id.pay_at_store_modifier).visibility = View.GONE
            getViewById<View>(R.id.view_divider_pay_at_store).visibility = View.GONE
        } else {
            mPayAtStoreView = getViewById(R.id.pay_at_store_modifier)
        }

        mPayAtStoreView!!.setOnSelectedStateListener(this)
        mSavedCreditCardContainer = getViewById(R.id.linear_layout_saved_payments)
        mPayNowCreditCardRowView = getViewById(R.id.pay_now_credit_card_row_view)
        mAllPaymentItemsContainer = getViewById(R.id.nested_scrollview_payments)
        mAnonymousPaymentContainer = getViewById(R.id.linear_layout_anon_payment)

        val paymentRadioSection = getViewById<LinearLayout>(R.id.payment_analytics_section)
        mDefaultPaymentContainer = getViewById(R.id.default_card_container)
        mSwitchPaymentContainer = getViewById(R.id.switch_payment_container)
        mSwitchPaymentContainer.setOnClickListener {
            Analytics.trackProductSelected("Checkout", "Switch Payment Method Expand")
            mAllPaymentItemsContainer.visibility = View.VISIBLE
            mSwitchPaymentContainer.visibility = View.GONE
            mSession.setSwitchAnotherPaymentExpanded(true)
        }
        showPiePassPickupText()
        setupThirdPartyPayments()
        // Hotspot delivery orders show a subtitle on the Pay Now card row.
        if (OrderUtil.isDeliveryHotspotOrder(
                mSession
            )
        ) mPayNowCreditCardRowView!!.showSubTitle()
        mGiftCardRowView!!.setOnClickListener { onGiftCardViewClicked() }

        // A zero total needs no payment method. Cash is selected, the payment section is hidden,
        // and the method returns before gift cards, card rows or Cash App observers are set up.
        // Example: a total of 0.0 compares equal to 0.0 and takes this path.
        if (isStatusOkAndTotalIsZero) {
            setSelectedPayment(CashPayment())
            paymentRadioSection.visibility = View.GONE
            return
        }

        paymentRadioSection.visibility = View.VISIBLE

        refreshGiftCardView()

        // When gift cards cover the total, every payment list and the default pickup text are
        // hidden. The method returns after reporting the tip type, so no card rows are built.
        if (mGiftCardHelper!!.isGiftCardCoversTotalAmount) {
            handlePaymentUpdateForTips()
            mAllPaymentItemsContainer.visibility = View.GONE
            mSwitchPaymentContainer.visibility = View.GONE
            mDefaultPaymentContainer.visibility = View.GONE
            getViewById<View>(R.id.pie_pass_pickup_text_default).visibility = View.GONE
            return
        } else {
            mAllPaymentItemsContainer.visibility = View.VISIBLE
        }

        // On the default-payment experience the list stays collapsed behind the switch entry until
        // the user has expanded it in this session.
        if (isOnDefaultPayment) {
            mDefaultPaymentContainer.visibility = View.VISIBLE
            if (!mSession.isSwitchAnotherPaymentExpanded) {
                mAllPaymentItemsContainer.visibility = View.GONE
                mSwitchPaymentContainer.visibility = View.VISIBLE
            }
        }

        refreshPaymentViews(false)
        handlePaymentUpdateForTips()

        // When contactless requires cashless, pay at store is dimmed. Its message comes from the
        // view model's contactless data: the carryout text for carryout orders and the general
        // text otherwise.
        if (mCheckoutViewModel.contactlessType == ContactlessType.REQUIRED_CASHLESS) {
            mPayAtStoreView!!.alpha = 0.5f
            if (com.bralenor.android.sdk.common.OrderUtil.isCarryOutOrder(mOrderHelper.serviceMethod)) {
                mPayAtStoreView!!.showContactless(
                    mCheckoutViewModel.contactless!!
                        .requiredCarryoutNoPayWithCash,
                    false
                )
            } else mPayAtStoreView!!.showContactless(
                mCheckoutViewModel.contactless!!
                    .requiredNoPayWithCash, false
            )
        }

        // A PayPal selection that already exists gets the DUC switch back, because setup does not
        // go through onPaymentSelected, which normally sets the switch.
        if (mPaymentHelper!!.selectedPayment is PayPalPayment) {
            mPaymentFragmentListener?.showDucSwitch(true)
        }

        // Cash App
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_CASH_APP)) {
            // The listener is registered on every run, but the observers below are added only once
            // per view lifecycle owner.
            mCheckoutViewModel.registerCashAppListener()
            if (mCashAppObserversOwner !== viewLifecycleOwner) {
                mCashAppObserversOwner = viewLifecycleOwner
                with(mCheckoutViewModel) {
                    // The Cash App tag is the customer id. It labels the view and is stored on the
                    // Cash App wallet, where disableEnableGiftCard and setupCashAppView read it
                    // back.
                    cashAppTag.observe(viewLifecycleOwner) { customerId ->
                        mCashAppView!!.bindThirdPartyPaymentNonce(customerId)
                        (mPaymentHelper!!.paymentAsCashApp as CashAppPayment).cashAppWallet.cashAppCustomerId =
                            customerId
                    }
                    cashAppCardData.observe(viewLifecycleOwner) { cashAppResult ->
                        handleCashAppResult(cashAppResult)
                    }
                }
                mCreditCardViewModel!!.useCCData.observe(viewLifecycleOwner) { result ->
                    handleTokenizationResult(result)
                }
            }
        }

    }

    /**
     * True only when a default payment was passed in and the user is in experience C of the
     * default-previous-payment test. The cash and card properties below narrow it by payment
     * class.
     */
    private val isOnDefaultPayment: Boolean
        /**
         * Check if user is on default payment test experience
         */
        get() = mDefaultPayment != null &&
                Factory.remoteConfiguration.isUserOnThisTestExperience(
                    mSession,
                    ConfigABTestKey.TEST_DEFAULT_PREVIOUS_PAYMENT, ABExperiences.C
                )

    private val isOnDefaultPaymentCash: Boolean
        /**
         * Check if user's default payment is Cash
         */
        get() = isOnDefaultPayment && (mDefaultPayment is CashPayment)

    private val isOnDefaultPaymentCreditCard: Boolean
        /**
         * Check if user's default payment is Credit Card
         */
        get() = isOnDefaultPayment && (mDefaultPayment is CreditCardPayment)

    /**
     * Checks only the order total. compareTo(0.0) == 0 means exactly zero, so 0.0 qualifies and
     * 0.01 does not.
     */
    private val isStatusOkAndTotalIsZero: Boolean
        get() = mSession.orderData.amountsBreakdown.total.compareTo(0.0) == 0

    /**
     * Moves focus to the payment list first. The add-card result returns through
     * onCreditCardAdded.
     */
    private fun navigateToAddCreditCard() {
        mAllPaymentItemsContainer.requestFocus()
        val intent = AddCreditCardActivity.getActivityIntent(
            context,
            false
        )
        launchAddCreditCard.launch(intent)
    }

    /**
     * Opens the gift card screen. Its result always runs onGiftCardResult and the tip update.
     */
    private fun navigateToApplyGiftCard() {
        mAllPaymentItemsContainer.requestFocus()
        launchApplyGiftCard.launch(
            Intent(
                context,
                PaymentActivity::class.java
            )
        )
    }

    /**
     * Sends the card under the "payment" extra. A RESULT_OK return rebuilds the card rows.
     */
    private fun navigateToEditCreditCard(creditCardPayment: CreditCardPayment?) {
        val intent = Intent(
            context,
            EditCreditCardActivity::class.java
        )
        intent.putExtra("payment", creditCardPayment)
        launchEditCreditCard.launch(intent)
    }

    /**
     * The Cash App image button only starts authorization. Choosing the radio starts checkout
     * instead, and card details arrive later through cashAppCardData.
     */
    private fun onCashAppButtonClicked() {
        mCheckoutViewModel.beginCashAppAuthorization()
    }

    /**
     * Checkout starts with the session before the Cash App payment is selected, and that selection
     * goes through the same path as the PayPal and Venmo radios.
     */
    private fun onCashAppSelected(paymentType: ThirdPartyPaymentView.PaymentType) {
        mCheckoutViewModel.beginCashAppCheckout(mSession)
        onThirdPartyPaymentRadioBtClicked(paymentType)
    }

    /**
     * On RESULT_OK the returned card is selected either way. A card saved to the profile clears
     * any anonymous card. An unsaved card becomes the anonymous card and starts its timeout.
     */
    private fun onCreditCardAdded(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val useAsDefaultPayment =
                    data!!.getBooleanExtra("intent.extra.CARD_SAVE_TO_PROFILE", false)
                val creditCardPayment =
                    data.getSerializableExtra("intent.extra.CARD_PAYMENT") as CreditCardPayment?
                val signedInNow = data.getBooleanExtra("intent.extra.USER_SIGNED_IN_NOW", false)
                val signedOutNow = data.getBooleanExtra("intent.extra.USER_SIGNED_OUT_NOW", false)
                if (useAsDefaultPayment) {
                    mPaymentHelper!!.addAnonymousCreditCardPayment(null)
                    setSelectedPayment(creditCardPayment)
                } else {
                    mPaymentHelper!!.addAnonymousCreditCardPayment(creditCardPayment)
                    setSelectedPayment(creditCardPayment)
                    CreditCardTimeoutHelper.startCreditCardTimeout(mSession)
                }

                // A sign-in or sign-out that happened on the add-card screen is handed to the host
                // instead of the rows being rebuilt here.
                if (signedInNow) {
                    if (mPaymentFragmentListener != null) {
                        mPaymentFragmentListener!!.onUserSignedIn()
                    }
                } else if (signedOutNow) {
                    if (mPaymentFragmentListener != null) {
                        mPaymentFragmentListener!!.onUserSignedOut()
                    }
                } else {
                    refreshPaymentViews(false)
                }
            }

            // Result codes 2 and 3 read no data; they only notify the host of sign-out and sign-in
            // respectively.
            2 -> if (mPaymentFragmentListener != null) {
                mPaymentFragmentListener!!.onUserSignedOut()
            }

            3 -> if (mPaymentFragmentListener != null) {
                mPaymentFragmentListener!!.onUserSignedIn()
            }
        }
    }

    private fun onGiftCardResult() {
        // Third-party buttons are enabled or disabled according to whether a gift card is applied.
        // The second argument, which the setup methods fill with whether to show the option
        // selected, is false here.
        mPayPalView?.enableDisableThirdPartyBt(mGiftCardHelper!!.isGiftCardApplied, false)
        mVenmoView?.enableDisableThirdPartyBt(mGiftCardHelper!!.isGiftCardApplied, false)
        mCashAppView?.enableDisableThirdPartyBt(mGiftCardHelper!!.isGiftCardApplied, false)

        refreshAndValidateGiftCardAmount()
        // Full coverage hides every payment list and turns pay at store off for the host. It then
        // passes the first payment in the session to the view model.
        if (mGiftCardHelper!!.isGiftCardCoversTotalAmount) {
            mAllPaymentItemsContainer.visibility = View.GONE
            mDefaultPaymentContainer.visibility = View.GONE
            mSwitchPaymentContainer.visibility = View.GONE
            getViewById<View>(R.id.pie_pass_pickup_text_default).visibility = View.GONE
            if (mPaymentFragmentListener != null) {
                mPaymentFragmentListener!!.onPaymentPayAtStoreStateChanged(false)
            }
            mCheckoutViewModel.updateLDPayment(mSession.payments[0] as Payment)
        } else {
            // Partial or no coverage shows the lists again, collapsed on the default-payment
            // experience unless already expanded. Pay at store is reported as on only when cash is
            // selected.
            mAllPaymentItemsContainer.visibility = View.VISIBLE
            if (isOnDefaultPayment) {
                mDefaultPaymentContainer.visibility = View.VISIBLE
                if (!mSession.isSwitchAnotherPaymentExpanded) {
                    mAllPaymentItemsContainer.visibility = View.GONE
                    mSwitchPaymentContainer.visibility = View.VISIBLE
                }
                showPiePassPickupText()
            }
            if (mPaymentFragmentListener != null) {
                mPaymentFragmentListener!!.onPaymentPayAtStoreStateChanged(
                    mPaymentHelper!!.selectedPayment is CashPayment
                )
            }
        }
        if (mPaymentFragmentListener != null) {
            mPaymentFragmentListener!!.onGiftCardUpdated()
        }
    }

    /**
     * Checks whether gift cards are available in configuration, then blocks future orders, before
     * opening the gift card screen. Each refusal shows its own alert and logs a debug line.
     */
    private fun onGiftCardViewClicked() {
        Analytics.trackProductSelected("Checkout", "Apply Gift Card")
        val tag: String
        if (mSession.applicationConfiguration.isGiftCardsAvailable) {
            if (mOrderHelper.isFutureOrder) {
                Analytics.trackAlert("Checkout", "Future order doesn't support gift card")
                showAlert(AlertType.FUTURE_ORDER_GIFT_CARD_NOT_SUPPORTED, TAG)
                LogUtil.d(TAG, "Gift card not supported for future order")
                return
            }
            navigateToApplyGiftCard()
        } else {
            tag = TAG
            showAlert(AlertType.GIFT_CARD_DISABLED, tag)
            LogUtil.d(tag, "Gift card feature disabled.")
        }
    }

    // Selects a payment and clears the selection of the previously selected one,
    // so that only one payment is selected at a time.
    private fun onPaymentSelected(payment: Payment?, view: View?) {
        // The previous payment is read before anything changes, so its row can be unchecked below.
        val previousSelectedPayment = mPaymentHelper!!.selectedPayment
        // The view model is updated before the coupon check, so it receives the payment even when
        // the selection is then refused.
        mCheckoutViewModel.updateLDPayment(payment!!)
        // With the Cash App coupon applied only Cash App payments are allowed
        if (containsCashAppCoupon && payment !is CashAppPayment) {
            // The alert's callbacks put Cash App back as the selection, and returning here leaves
            // the other rows as they were.
            showCashAppCouponAlert()
            return
        }
        if (previousSelectedPayment is CashPayment) {
            mPayAtStoreView!!.changeCheckState(false)
        } else if (previousSelectedPayment is CashAppPayment) {
            mCashAppView!!.setRadioButtonChecked(false)
        } else if (previousSelectedPayment is CreditCardPayment) {
            // A card with a card id is handled as saved and one without as anonymous, and that
            // decides which containers are reset.
            if (StringUtil.isNotEmpty(previousSelectedPayment.cardId)) {
                if (mSavedCreditCardContainer!!.childCount > 0) {
                    // Every saved row except the one being selected is fully reset.
                    for (i in 0..<mSavedCreditCardContainer!!.childCount) {
                        clearPreviousSelection(
                            view,
                            mSavedCreditCardContainer!!,
                            i,
                            true
                        )
                    }
                }
                // The default container holds at most one row, at index 0, and it gets a partial
                // reset.
                if (isOnDefaultPaymentCreditCard) {
                    clearPreviousSelection(view, mDefaultPaymentContainer, 0, false)
                }
            } else {
                if (mAnonymousPaymentContainer!!.childCount > 0) {
                    // clear the anonymous card only when the newly selected payment
                    // is not an anonymous card
                    if (payment !is CreditCardPayment
                        || !StringUtil.isEmpty(payment.cardId)
                    ) {
                        // Example: with an anonymous card previously chosen and PayPal chosen now,
                        // the anonymous row is reset and the card is dropped along with its timer.
                        // Choosing a newly added anonymous card keeps it.
                        clearPreviousSelection(view, mAnonymousPaymentContainer!!, 0, true)
                        clearAnonymousPayment()
                    }
                }
            }
        } else if (previousSelectedPayment is PayPalPayment) {
            mPayPalView!!.setRadioButtonChecked(false)
        } else if (previousSelectedPayment is VenmoPayment) {
            mVenmoView!!.setRadioButtonChecked(false)
        }

        // The Braintree type is written to the session before the selection, so
        // shouldSelectBraintreePayment reads it on the next setup.
        setBraintreeSelectedPayment(payment)
        setSelectedPayment(payment)
        // Only a card row becomes the remembered row for CVV reads. Choosing a primary card also
        // records an analytics event.
        if (view is CreditCardRowView) {
            mSelectedCreditCardView = view
            if (payment is CreditCardPayment) {
                if (payment.isDefault) {
                    Analytics.trackProductSelected("Checkout", "Primary Card")
                }
            }
        }

        // Show the DUC switch for card and Braintree payments, and the ADA check box
        // for anything but Pay at Store
        if (mPaymentFragmentListener != null) {
            mPaymentFragmentListener!!.showDucSwitch(payment is CreditCardPayment || payment is PayPalPayment || payment is VenmoPayment)
            mPaymentFragmentListener!!.showAdaCheckBox(payment !is CashPayment)
        }
    }

    /**
     * Loading stays visible until the PayPal result callback hides it.
     */
    private fun onPaypalButtonClicked() {
        showLoading()
        Analytics.trackEvent(
            Analytics.Builder("Checkout").eventName("Check out with PayPal").build()
        )
        launchPayPal.launch(
            PayPalPaymentActivity.getPayPalPaymentIntent(
                false,
                requireActivity()
            )
        )
    }

    private fun onVenmoButtonClicked() {
        // If the Venmo app can take the app switch, a single-use tokenization starts with this
        // fragment as listener. Otherwise the client sends the user to the Play Store.
        if (mVenmoClient!!.isVenmoAppSwitchAvailable(requireContext())) {
            Analytics.trackEvent(
                Analytics.Builder("Checkout").eventName("Venmo Checkout").build()
            )
            // A new collector is made on each tap, and onVenmoSuccess uses it to collect device
            // data.
            mDataCollector = DataCollector(
                mBraintreeClient!!
            )
            val venmoClient = mVenmoClient!!
            venmoClient.setListener(this)
            val request = VenmoRequest(com.braintreepayments.api.VenmoPaymentMethodUsage.SINGLE_USE)
            mVenmoClient!!.tokenizeVenmoAccount(requireActivity(), request)
        } else {
            Analytics.trackProductSelected("Checkout", "Non-Venmo Device \u2013 Customer Pushed to App Store")
            // The client records the app-store analytics event and opens Venmo's store page.
            mVenmoClient!!.showVenmoInGooglePlayStore(requireActivity())
        }
    }

    /*
    * Shows the login dialog unless it is already showing,
    * remembering the card that needs authorization
    */
    private fun promptUserToLogin(creditCardPayment: CreditCardPayment?) {
        mLabsPayment = creditCardPayment
        // The tag lookup stops a second login dialog from stacking on top of one that is already
        // showing.
        if (parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG) == null) {
            LoginDialogFragment.newInstance(
                null,
                null,
                false,
                true,
                mLoginDialogListener
            )
                .show(parentFragmentManager, TAG_LOGIN_DIALOG)
        }
    }

    private fun refreshGiftCardView() {
        // When the order does not accept gift cards, applied gift cards are removed from the
        // session, the row shows they cannot be used, and the host is told.
        if (!com.bralenor.android.sdk.common.OrderUtil.isAcceptGiftCards(mSession)) {
            GiftCardUtil.clearGiftCardPayments(mSession)
            mGiftCardRowView!!.setGiftCardsCannotBeUsed()
            if (mPaymentFragmentListener != null) {
                mPaymentFragmentListener!!.onGiftCardUpdated()
            }
        } else {
            // The applied amount is lowered first where needed, so the total shown below is the
            // adjusted one.
            mGiftCardHelper!!.lowerGiftCardAmountIfAny()
            if (mSession.applicationConfiguration.isGiftCardsAvailable && mGiftCardHelper!!.isGiftCardApplied) {
                mGiftCardRowView!!.setAmount(
                    FormatUtil.formatPrice(
                        DominosSDK.getManagerFactory()
                            .getGiftCardManager(mSession).totalAmountOfGiftCards
                    )
                )
                mGiftCardRowView!!.setDescription(getString(R.string.gift_cards_applied))
            } else {
                mGiftCardRowView!!.setDescription(getString(R.string.gift_cards_applied_empty))
                mGiftCardRowView!!.setAmount("")
            }
        }
    }

    /*
    * Refreshes the Payment Views ADA Indicator, Saved Credit Cards, Anonymous card
    * @param shouldClearSelectedPayment when true the Cash App payment is not preselected again
    */
    private fun refreshPaymentViews(shouldClearSelectedPayment: Boolean) {
        // Rebuilds pay at store, then saved cards, then the anonymous card. Cash App is
        // preselected last so that it ends up as the selection when the coupon applies and the
        // caller has not asked to clear.
        constructPayAtStoreRow()
        showSavedCreditCards()
        showAnonymousPaymentViews()
        // preselect Cash App payment when the Cash App coupon is present
        if (containsCashAppCoupon && !shouldClearSelectedPayment) {
            setSelectedPayment(mPaymentHelper!!.paymentAsCashApp)
        }
    }

    /**
     * Remove cash app coupon and navigate to cart
     */
    private fun removeCashAppCouponAndNavigateToCart() {
        // Removes the coupon, clears the selection and the order prices, then opens the cart with
        // clear-top so the checkout screens are closed.
        com.bralenor.android.sdk.common.OrderUtil.removeCouponByCouponCode(
            mSession,
            CASH_APP_COUPON_CODE
        )
        mPaymentHelper!!.setSelectedPayment(null)
        mOrderHelper.clearPrices()
        CartMainActivity.openWithClearTop(requireContext())
    }

    /**
     * Any payment other than PayPal or Venmo, null included, records NONE.
     */
    private fun setBraintreeSelectedPayment(payment: Payment?) {
        if (payment is PayPalPayment) {
            mSession.setSelectedBraintreePayment(BraintreePaymentType.PAYPAL)
        } else if (payment is VenmoPayment) {
            mSession.setSelectedBraintreePayment(BraintreePaymentType.VENMO)
        } else {
            mSession.setSelectedBraintreePayment(BraintreePaymentType.NONE)
        }
    }

    /**
     * Central selection setter. It stores the payment, enables or dims the gift card row and
     * reports the tip type. Unlike onPaymentSelected, it neither unchecks previous rows nor
     * informs the view model.
     */
    private fun setSelectedPayment(selectedPayment: Payment?) {
        // Disable gift card if third party like (Pay Pal/Venmo or Cash App) is selected
        mPaymentHelper!!.selectedPayment = selectedPayment
        disableEnableGiftCard(
            selectedPayment is PayPalPayment
                    || selectedPayment is VenmoPayment
                    || selectedPayment is CashAppPayment
        )
        handlePaymentUpdateForTips()
    }

    /*
    * Sets up the Cash App payment view
    */
    private fun setupCashAppView() {
        // Cash App shows only with the feature on, a checkout configuration present and a total of
        // at least CASH_APP_MIN. Example: a total of 0.99 is below 1.0 and keeps the view hidden,
        // while 1.0 shows it.
        val isCashAppDisabled: Boolean =
            !Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.FEATURE_CASH_APP) || mSession.checkoutV3Configuration == null || mSession.orderData.amountsBreakdown.total < CASH_APP_MIN
        if (isCashAppDisabled) return

        mCashAppView = getViewById(R.id.cash_app_view)
        getViewById<View>(R.id.cash_app_container).visibility = View.VISIBLE
        mCashAppView!!.visibility = View.VISIBLE
        // A Cash App payment that already holds a card number from an earlier link is shown as
        // selected again.
        val shouldSelectCashAppPayment = shouldSelectCashAppPayment()
        mCashAppView!!.enableDisableThirdPartyBt(
            mGiftCardHelper!!.isGiftCardApplied,
            shouldSelectCashAppPayment
        )
        if (shouldSelectCashAppPayment) {
            val customerId =
                (mPaymentHelper!!.paymentAsCashApp as CashAppPayment).cashAppWallet.cashAppCustomerId
            mCashAppView!!.bindThirdPartyPaymentNonce(customerId)
            // It becomes the selection only when no gift card is applied. The gift card row is
            // then disabled without a gift card and enabled with one.
            if (!mGiftCardHelper!!.isGiftCardApplied && shouldSelectCashAppPayment) {
                setSelectedPayment(mPaymentHelper!!.paymentAsCashApp)
            }
            disableEnableGiftCard(!mGiftCardHelper!!.isGiftCardApplied)
        }
        mCashAppView!!.setOnThirdPartyPaymentImageBtClicked(
            { onCashAppButtonClicked() },
            { paymentType -> this.onCashAppSelected(paymentType) })
        // Error and decline both show the failure alert, which clears the selection. The value is
        // then reset so an observer added later does not fire again.
        mCheckoutViewModel.cashAppError.observe(viewLifecycleOwner) { hasError ->
            if (hasError == true) {
                showCashAppLinkFailureAlert()
                mCheckoutViewModel.resetCashAppErrorValue()
            }
        }
        mCheckoutViewModel.cashAppDeclined.observe(viewLifecycleOwner) { declined ->
            if (declined == true) {
                showCashAppLinkFailureAlert()
                mCheckoutViewModel.resetCashAppDeclinedValue()
            }
        }
    }

    /**
     * Sets up the PayPal view; skipped when the PayPal feature flag is off
     */
    private fun setupPayPalView() {
        // Selected state comes from shouldSelectBraintreePayment. The account label and host
        // customer details are restored only when a PayPal nonce is in the session and PayPal is
        // the current selection.
        if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_PAYPAL, true))
            return
        mPayPalView = getViewById(R.id.pay_pal_view)
        getViewById<View>(R.id.pay_pal_container).visibility = View.VISIBLE
        mPayPalView!!.visibility = View.VISIBLE
        val shouldSelectPayPalPayment = shouldSelectBraintreePayment(BraintreePaymentType.PAYPAL)
        mPayPalView!!.enableDisableThirdPartyBt(
            mGiftCardHelper!!.isGiftCardApplied,
            shouldSelectPayPalPayment
        )

        //Bind info if needed
        if (mSession.payPalAccountNonce != null && mPaymentHelper!!.selectedPayment is PayPalPayment) {
            mPayPalView!!.bindThirdPartyPaymentNonce(
                if (mSession.payPalAccountNonce.email != null) mSession.payPalAccountNonce.email else ""
            )
            if (mPaymentFragmentListener != null) {
                mPaymentFragmentListener!!.updatedAnonymousCustomerInfo(
                    mSession.payPalAccountNonce.firstName,
                    mSession.payPalAccountNonce.lastName,
                    mSession.payPalAccountNonce.email,
                    mSession.payPalAccountNonce.phone,
                    true
                )
            }
            if (!mGiftCardHelper!!.isGiftCardApplied && shouldSelectPayPalPayment) setSelectedPayment(
                mPaymentHelper!!.paymentAsPayPal
            )
            disableEnableGiftCard(!mGiftCardHelper!!.isGiftCardApplied)
        }
        mPayPalView!!.setOnThirdPartyPaymentImageBtClicked(
            { onPaypalButtonClicked() },
            { paymentType -> this.onThirdPartyPaymentRadioBtClicked(paymentType) })
    }

    private fun setupThirdPartyPayments() {
        // Future orders set up no third-party payment at all. Cash App is set up before the
        // card-type and token checks, so it does not depend on them.
        if (!mOrderHelper.isFutureOrder) {
            setupCashAppView()

            // Paypal and Venmo Setup
            if (!mPaymentHelper!!.doesStoreAcceptThisCardType(CreditCardType.DISCOVER)) {
                // PayPal and Venmo are only set up when the store accepts Discover
                return
            }

            // PayPal and Venmo need a Braintree client token, the same condition onCreateView
            // checks before building the Venmo client.
            if (mSession.braintreeClientTokenStoreIdData == null) return

            setupPayPalView()
            setupVenmoView()
        }
    }

    /*
     * Sets up the Venmo view; skipped when the Venmo feature flag is off
     */
    private fun setupVenmoView() {
        // Follows the PayPal setup. The label falls back to an empty string when the nonce has no
        // username, and isPayPal is false for the host.
        if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_VENMO)) return
        mVenmoView = getViewById(R.id.venmo_view)
        getViewById<View>(R.id.venmo_container).visibility = View.VISIBLE
        mVenmoView!!.visibility = View.VISIBLE
        val shouldSelectVenmoPayment = shouldSelectBraintreePayment(BraintreePaymentType.VENMO)
        mVenmoView!!.enableDisableThirdPartyBt(
            mGiftCardHelper!!.isGiftCardApplied,
            shouldSelectVenmoPayment
        )

        // Bind info if needed
        if (mSession.venmoAccountNonce != null && mPaymentHelper!!.selectedPayment is VenmoPayment) {
            mVenmoView!!.bindThirdPartyPaymentNonce(
                if (mSession.venmoAccountNonce.username != null)
                    mSession.venmoAccountNonce.username
                else
                    ""
            )
            if (mPaymentFragmentListener != null) {
                mPaymentFragmentListener!!.updatedAnonymousCustomerInfo(
                    mSession.venmoAccountNonce.firstName,
                    mSession.venmoAccountNonce.lastName,
                    mSession.venmoAccountNonce.username,
                    mSession.venmoAccountNonce.phoneNumber,
                    false
                )
            }
            if (!mGiftCardHelper!!.isGiftCardApplied && shouldSelectVenmoPayment) setSelectedPayment(
                mPaymentHelper!!.paymentAsVenmo
            )
            disableEnableGiftCard(!mGiftCardHelper!!.isGiftCardApplied)
        }
        mVenmoView!!.setOnThirdPartyPaymentImageBtClicked(
            { onVenmoButtonClicked() },
            { paymentType -> this.onThirdPartyPaymentRadioBtClicked(paymentType) })
    }

    /**
     * When no Braintree type is recorded yet, NONE is written and nothing is selected. Otherwise
     * the answer depends on the class of the current selection, not on the stored type. Example: a
     * stored PAYPAL type with a Venmo payment selected gives false for PAYPAL and true for VENMO.
     */
    private fun shouldSelectBraintreePayment(payment: BraintreePaymentType?): Boolean {
        if (mSession.currentSelectedBraintreePayment == null) {
            mSession.setSelectedBraintreePayment(BraintreePaymentType.NONE)
            return false
        }

        if (payment === BraintreePaymentType.PAYPAL) {
            // Discriminates between PayPal and Venmo
            return mPaymentHelper!!.selectedPayment is PayPalPayment
        } else if (payment === BraintreePaymentType.VENMO) {
            // Discriminate between Venmo and PayPal
            return mPaymentHelper!!.selectedPayment is VenmoPayment
        }

        return false
    }

    /**
     * check if cash app payment should be selected
     */
    private fun shouldSelectCashAppPayment(): Boolean {
        // Cash App counts as linked once its payment has a non-empty card number, which
        // handleCashAppResult fills in.
        val virtualCard: CashAppPayment = mPaymentHelper!!.paymentAsCashApp as CashAppPayment
        return StringUtil.isNotEmpty(virtualCard.cardNumber)
    }

    /**
     * Alert telling the user that the Cash App coupon only works with Cash App payment
     */
    private fun showCashAppCouponAlert() {
        showAlert(
            AlertType.PAYMENT_NOT_VALID_CASHAPP_COUPON,
            AlertHelper.createAlertInfo(AlertType.PAYMENT_NOT_VALID_CASHAPP_COUPON, requireContext()),
            TAG
        ).setOnAlertDialogListener(
            object : SimpleAlertDialog.OnAlertDialogListener {
                // Dismissing the alert or pressing its negative button restores Cash App as the
                // selection and unchecks the other rows the user may have touched.
                override fun onSimpleAlertDismissed(alertType: AlertType, tag: Any?) {
                    // Set the selected payment back to the Cash App payment
                    setSelectedPayment(mPaymentHelper!!.paymentAsCashApp)
                    uncheckPaymentViews()
                }

                override fun onSimpleAlertNegativeButtonClicked(alertType: AlertType, tag: Any?) {
                    setSelectedPayment(mPaymentHelper!!.paymentAsCashApp)
                    uncheckPaymentViews()
                }

                override fun onSimpleAlertNeutralButtonClicked(alertType: AlertType, tag: Any?) {
                }

                override fun onSimpleAlertPositiveButtonClicked(alertType: AlertType, tag: Any?) {
                    // The positive button gives up the coupon and leaves checkout for the cart.
                    removeCashAppCouponAndNavigateToCart()
                }
            }
        )
    }

    /**
     * Show alert and reset any selected payments with cash app
     */
    private fun showCashAppLinkFailureAlert() {
        // Stops the Cash App timer first, shows the decline alert and hides any loading. It clears
        // the selection with true so Cash App is not preselected again.
        CashAppTimeoutHelper.stop()
        showAlert(AlertType.CASH_APP_DECLINED, TAG)
        hideLoading()
        clearSelectedPayment(true)
    }

    /*
    * Show the saved credit cards
    */
    private fun showSavedCreditCards() {
        // When saved cards are not accepted, a selected saved card is deselected and both the
        // saved list and a card-based default area are hidden.
        if (!com.bralenor.android.sdk.common.OrderUtil.isAcceptSavedCreditCard(mSession)) {
            if (mPaymentHelper!!.isSelectedPaymentASavedCard) {
                setSelectedPayment(null)
            }
            mSavedCreditCardContainer!!.visibility = View.GONE
            if (isOnDefaultPaymentCreditCard) {
                mDefaultPaymentContainer.visibility = View.GONE
            }
        } else {
            // Each row is told whether CVV mitigation content is required, as decided by the
            // checkout view model.
            val showCVVMitigationContent: Boolean =
                mCheckoutViewModel.isCvvMitigationRequired

            val savedPayments: List<CreditCardPayment>? =
                PaymentUtil.getSavedPaymentList(mSession)
            if (savedPayments.isNullOrEmpty()) {
                mSavedCreditCardContainer!!.visibility = View.GONE
            } else {
                mSavedCreditCardContainer!!.visibility = View.VISIBLE
                mSavedCreditCardContainer!!.removeAllViews()
                var defaultCardId: String? = ""
                // Example: saved cards A, B and C with default B. B goes alone into the default
                // container, and A and C go into the saved list.
                if (isOnDefaultPaymentCreditCard) {
                    defaultCardId =
                        (mDefaultPayment as CreditCardPayment).cardId

                    // Build default payment container
                    for (creditCardPayment in savedPayments) {
                        if (StringUtil.equalsIgnoreCase(creditCardPayment.cardId, defaultCardId)) {
                            val cardRowView = CreditCardRowView(context)
                            mDefaultPaymentContainer.removeAllViews()
                            mDefaultPaymentContainer.addView(cardRowView)
                            bindSavedCreditCardRowView(
                                cardRowView,
                                creditCardPayment,
                                showCVVMitigationContent,
                                false
                            )
                            break
                        }
                    }

                    // if the user has no saved cards, other than the default card
                    if (savedPayments.size == 1) {
                        // Remove and hide the saved credit card container
                        mSavedCreditCardContainer!!.visibility = View.GONE
                        // With exactly one saved card, the method returns here, before the Pay Now
                        // row is retitled.
                        mSavedCreditCardContainer!!.removeAllViews()
                        return
                    }
                }

                for (creditCardPayment in savedPayments) {
                    // The default card is skipped here because it already sits in the default
                    // container.
                    if (StringUtil.equalsIgnoreCase(creditCardPayment.cardId, defaultCardId)) continue
                    val cardRowView = CreditCardRowView(context)
                    mSavedCreditCardContainer!!.addView(cardRowView)
                    bindSavedCreditCardRowView(
                        cardRowView,
                        creditCardPayment,
                        showCVVMitigationContent,
                        true
                    )
                }
                // With saved cards listed, the Pay Now row is titled as another card.
                // onPayNowCreditCardSelected compares against this title to choose its analytics
                // label.
                mPayNowCreditCardRowView!!.title = getString(R.string.another_card)
            }
        }
    }

    /*
    * Uncheck the pay at store, PayPal, Venmo and saved card views
    */
    private fun uncheckPaymentViews() {
        // Used after Cash App has been forced back as the selection. The Cash App view and the
        // anonymous card row are left as they are.
        mPayAtStoreView!!.changeCheckState(false)
        mPayPalView?.setRadioButtonChecked(false)
        mVenmoView?.setRadioButtonChecked(false)
        val childrenCount = mSavedCreditCardContainer!!.childCount
        with(mSavedCreditCardContainer) {
            if (childrenCount > 0) {
                for (i in 0..<childrenCount) {
                    val creditCardRowView =
                        this!!.getChildAt(i)
                    if (creditCardRowView is CreditCardRowView) {
                        creditCardRowView.clearSelection(true)
                    }
                }
            }
        }
    }

    /**
     * Registers this fragment as the alert listener, so dismissing the too-high alert reopens the
     * gift card screen through onSimpleAlertDismissed.
     */
    private fun validateGiftCardAmount() {
        val total = mSession.orderData.amountsBreakdown.total
        if (mGiftCardHelper!!.isGiftCardAmountExceedsTotalPrice(total)) {
            showAlert(AlertType.GIFT_CARD_AMOUNT_HIGH, TAG).setOnAlertDialogListener(this)
        }
    }

    /**
     * One-shot observer. A null value is skipped and observing continues; the first non-null value
     * re-selects the matching third-party option and then removes the observer, whatever the
     * payment class.
     */
    fun addTryAgainObserver() {
        mCheckoutViewModel.tryAgainBrainTreePayment.observe(
            viewLifecycleOwner,
            object : Observer<Payment?> {
                override fun onChanged(value: Payment?) {
                    if (value == null) return
                    if (value is VenmoPayment) {
                        onThirdPartyPaymentRadioBtClicked(ThirdPartyPaymentView.PaymentType.VENMO)
                    } else if (value is PayPalPayment) {
                        onThirdPartyPaymentRadioBtClicked(ThirdPartyPaymentView.PaymentType.PAYPAL)
                    } else if (value is CashAppPayment) {
                        onThirdPartyPaymentRadioBtClicked(ThirdPartyPaymentView.PaymentType.CASH_APP)
                    }
                    mCheckoutViewModel.tryAgainBrainTreePayment.removeObserver(this)
                }
            })
    }

    /**
     * Clears the selection and rebuilds the rows. true keeps Cash App from being preselected
     * again; false preselects it when the coupon applies.
     */
    fun clearSelectedPayment(shouldClearSelectedPayment: Boolean) {
        setSelectedPayment(null)
        refreshPaymentViews(shouldClearSelectedPayment)
    }

    /*
    * Get the card CVV
    */
    val selectedCCCvvIfAny: String
        get() {
            // Reads the CVV from the last selected card row, falling back to an empty string when
            // no card row has been chosen.
            if (mSelectedCreditCardView != null) {
                return mSelectedCreditCardView!!.selectedCCCvvIfAny
            }
            return ""
        }

    /**
     * Views are set up before observers. refreshPaymentUI repeats only the view setup.
     */
    override fun onAfterViews(bundle: Bundle?) {
        initializeViews()
        initializeObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is used as listener only if it implements the interface; otherwise every
        // listener call in this fragment is skipped.
        if (context is PaymentFragmentListener) {
            mPaymentFragmentListener = context
        }

        // reattach the listener to a login dialog that is already showing
        val loginDialogFragment =
            parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG) as LoginDialogFragment?
        loginDialogFragment?.setOnActionListener(mLoginDialogListener)
    }

    /**
     * The Venmo and Braintree clients are built before the view is inflated.
     * setupThirdPartyPayments and setupVenmoView check the same flag and token before the Venmo
     * view is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /* Venmo Setup */
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_VENMO) &&
            mSession.braintreeClientTokenStoreIdData != null
        ) {
            val braintreeClient =
                BraintreeClient(
                    requireContext(),
                    mSession.braintreeClientTokenStoreIdData.clientToken,
                )
            mBraintreeClient = braintreeClient

            mVenmoClient = VenmoClient(
                requireActivity(),
                braintreeClient
            )
        }

        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    /**
     * Detaches the shared listener from a login dialog that is still showing, so the dialog no
     * longer calls into this fragment, and drops the host listener.
     */
    override fun onDetach() {
        // Clean up our listener resources
        val loginDialogFragment =
            parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG) as LoginDialogFragment?
        loginDialogFragment?.setOnActionListener(null)

        mPaymentFragmentListener = null

        super.onDetach()
    }

    /*
     * User can choose to switch to varying service method
     */
    override fun onDucDialogDismissed(ducDialogType: DucDialogType) {
        // Dismissing counts as "No" for carryout analytics. The pay at store row is unchecked for
        // every dialog type.
        if (ducDialogType == DucDialogType.SWITCH_TO_CARRYOUT) {
            Analytics.trackEvent(
                Analytics.Builder("Checkout", "No", "Tap")
                    .group("Drive Up Carryout")
                    .build()
            )
        }
        mPayAtStoreView!!.changeCheckState(false)
    }

    override fun onDucDialogNoPressed(type: DucDialogType) {
        if (type === DucDialogType.SWITCH_TO_CARRYOUT) {
            Analytics.trackEvent(
                Analytics.Builder("Checkout", "No", "Tap")
                    .group("Drive Up Carryout")
                    .build()
            )
            mPayAtStoreView!!.changeCheckState(false)
        }
        if (type === DucDialogType.SWITCH_DELIVERY_EXP_CONTACTLESS) {
            mPayAtStoreView!!.changeCheckState(false)
        }
    }

    /**
     * Accepting the carryout dialog switches the order to carryout, clears prices and finishes the
     * activity. Accepting the contactless dialog turns the contactless check off and finishes the
     * activity.
     */
    override fun onDucDialogYesPressed(type: DucDialogType) {
        if (type === DucDialogType.SWITCH_TO_CARRYOUT) {
            Analytics.trackEvent(
                Analytics.Builder("Checkout", "Yes", "Tap")
                    .group("Drive Up Carryout")
                    .build()
            )
            com.bralenor.android.sdk.common.OrderUtil.switchToCarryoutFromDcd(mSession.orderData)
            mOrderHelper.clearPrices()
            requireActivity().finish()
        }
        if (type === DucDialogType.SWITCH_DELIVERY_EXP_CONTACTLESS) {
            mSession.isContactlessDeliveryCheck = false
            requireActivity().finish()
        }
    }

    /**
     * Forwards the pay at store check state from the row to the host.
     */
    override fun onPayAtStoreStatusChanged(descriptionItem: Boolean) {
        if (mPaymentFragmentListener != null) {
            mPaymentFragmentListener!!.onPaymentPayAtStoreStateChanged(descriptionItem)
        }
    }

    /**
     * Saves the login card always and the selection only when one exists; onViewStateRestored
     * reads both back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_PAYMENT_PARCELABLE, mLabsPayment)
        if (mPaymentHelper!!.selectedPayment != null) {
            outState.putSerializable(KET_SELECTED_PAYMENT, mPaymentHelper!!.selectedPayment)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Only the gift-card-too-high alert acts on dismissal, by reopening the gift card screen.
     */
    override fun onSimpleAlertDismissed(type: AlertType, tag: Any?) {
        if (type == AlertType.GIFT_CARD_AMOUNT_HIGH) {
            navigateToApplyGiftCard()
        }
    }

    /**
     * Any type other than Venmo or Cash App, PayPal included, falls to the PayPal branch. The
     * chosen view and payment then go through onPaymentSelected.
     */
    fun onThirdPartyPaymentRadioBtClicked(paymentType: ThirdPartyPaymentView.PaymentType) {
        val paymentView: ThirdPartyPaymentView?
        val payment: Payment?
        val paymentTypeName: String

        // let's figure out the payment type
        when (paymentType) {
            ThirdPartyPaymentView.PaymentType.VENMO -> {
                paymentView = mVenmoView
                payment = mPaymentHelper!!.paymentAsVenmo
                paymentTypeName = "Venmo"
            }

            ThirdPartyPaymentView.PaymentType.CASH_APP -> {
                paymentView = mCashAppView
                payment = mPaymentHelper!!.paymentAsCashApp
                paymentTypeName = "Cashappbraintree"
            }

            else -> {
                paymentView = mPayPalView
                payment = mPaymentHelper!!.paymentAsPayPal
                paymentTypeName = "PayPal"
            }
        }

        Analytics.trackProductSelected("Checkout", paymentTypeName)
        onPaymentSelected(payment, paymentView)
    }

    /**
     * Logs the error's localized message, or an empty string when there is none, and shows a
     * generic error. The selection is not changed.
     */
    override fun onVenmoFailure(error: Exception) {
        Analytics.trackFirebaseEvent(
            Analytics.Builder("Firebase")
                .eventName("payment_failure")
                .custom(
                    "error_code",
                    if (error.localizedMessage != null) error.localizedMessage else ""
                )
                .custom("payment_method", "Venmo")
                .build()
        )
        showAlert(AlertType.GENERIC_ERROR, TAG)
    }

    /**
     * Device data is collected asynchronously and stored in the session when its callback runs.
     * Meanwhile the nonce is saved and the Venmo payment is selected.
     */
    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        val collectDeviceDataRequest = DataCollectorRequest(
            PermissionUtil.isLocationPermissionGranted(requireContext())
        )
        mDataCollector!!.collectDeviceData(
            requireContext(),
            collectDeviceDataRequest
        ) { deviceData, _ -> mSession.setBraintreeDeviceData(deviceData) }

        // Shows the Venmo username on the view. The nonce stored next is what
        // disableEnableGiftCard and setupVenmoView read later.
        mVenmoView!!.bindThirdPartyPaymentNonce(venmoAccountNonce.username)
        // Store the accountNonce for later use
        mSession.venmoAccountNonce = venmoAccountNonce
        if (mPaymentFragmentListener != null)
            mPaymentFragmentListener!!.updatedAnonymousCustomerInfo(
                venmoAccountNonce.firstName,
                venmoAccountNonce.lastName,
                venmoAccountNonce.username,
                venmoAccountNonce.phoneNumber,
                false
            )

        onPaymentSelected(mPaymentHelper!!.paymentAsVenmo, mVenmoView)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A missing saved selection restores as null, which clears the current selection through
        // setSelectedPayment.
        savedInstanceState?.let {
            mLabsPayment =
                savedInstanceState[KEY_PAYMENT_PARCELABLE] as CreditCardPayment?
            setSelectedPayment(savedInstanceState.getSerializable(KET_SELECTED_PAYMENT) as Payment?)
        }
    }

    /**
     * Refreshes the gift card row first, so the amount check runs against the adjusted gift card
     * total.
     */
    fun refreshAndValidateGiftCardAmount() {
        refreshGiftCardView()
        validateGiftCardAmount()
    }

    /**
     * Reruns the full view setup, including new helpers; observers are not registered again.
     */
    fun refreshPaymentUI() {
        initializeViews()
    }

    /**
     * Requires a card row to have been selected earlier.
     */
    fun scrollToCvvText(context: Context?) {
        mSelectedCreditCardView!!.scrollToCvvText(context)
    }

    /**
     * Show the anonymous card view
     */
    fun showAnonymousPaymentViews() {
        // When anonymous cards are not accepted, a selected anonymous card is dropped and the Pay
        // Now row is shown disabled. Otherwise an existing anonymous card replaces the Pay Now
        // row, or the Pay Now row opens the add-card screen.
        if (!com.bralenor.android.sdk.common.OrderUtil.isAcceptAnonymousCreditCards(mSession)) {
            if (mPaymentHelper!!.isSelectedPaymentAnAnonymousCard) {
                mPaymentHelper!!.clearAnonymousPayment()
            }
            mAnonymousPaymentContainer!!.removeAllViews()
            mPayNowCreditCardRowView!!.visibility = View.VISIBLE
            mPayNowCreditCardRowView!!.setPaymentDisabled()
        } else {
            if (mPaymentHelper!!.anonymousPayment != null) {
                mPayNowCreditCardRowView!!.visibility = View.GONE
                constructAnonymousCreditCardRow()
            } else {
                mPayNowCreditCardRowView!!.setOnSelectListener(object :
                    PayNowCreditCardRowView.PayNowCreditCardRowViewListener {
                    override fun onPayNowCreditCardSelected() {
                        if (containsCashAppCoupon) {
                            showCashAppCouponAlert()
                            return
                        }
                        // The analytics label depends on whether showSavedCreditCards retitled the
                        // row as another card.
                        Analytics.postEvent(
                            "Checkout",
                            if (StringUtil.equalsIgnoreCase(
                                    mPayNowCreditCardRowView!!.title,
                                    getString(R.string.another_card)
                                )
                            ) "Pay Now with Other Card" else "Pay Now with Debit or Credit Card",
                            "Tap"
                        )
                        navigateToAddCreditCard()
                    }
                })
                mAnonymousPaymentContainer!!.removeAllViews()
                mPayNowCreditCardRowView!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The default-experience copy of the pickup text is used instead of the regular copy whenever
     * the default experience applies.
     */
    fun showPiePassPickupText() {
        //Show the pie pass pickup helper text
        if (com.bralenor.android.sdk.common.OrderUtil.isPiePassPickupEnabled(mSession.orderData)) {
            if (isOnDefaultPayment) {
                getViewById<View>(R.id.pie_pass_pickup_text_default).visibility =
                    View.VISIBLE
                return
            }
            getViewById<View>(R.id.pie_pass_pickup_text).visibility = View.VISIBLE
        } else {
            //Hide the pie pass pickup helper text
            if (isOnDefaultPayment) {
                getViewById<View>(R.id.pie_pass_pickup_text_default).visibility =
                    View.GONE
                return
            }
            getViewById<View>(R.id.pie_pass_pickup_text).visibility = View.GONE
        }
    }

    fun updatePayWithCashString(isPaymentMethodSelected: Boolean?) {
        // Only orders where contactless is available change this text. A selected payment method
        // shows the default message, and otherwise the text is blanked.
        if (mCheckoutViewModel.contactlessType != ContactlessType.AVAILABLE) return
        if (isPaymentMethodSelected == true) {
            mPayAtStoreView!!.showContactless(
                getString(R.string.duc_default_message),
                true
            )
        } else {
            mPayAtStoreView!!.showContactless("", true)
        }
    }

    companion object {
        private const val TAG = "PaymentFragment"
        /**
         * Minimum order total for showing Cash App; setupCashAppView hides it below this value.
         */
        private const val CASH_APP_MIN = 1.0
        private const val DOMINOS_BASE_URL = "https://www.pizza-order.example"
        /**
         * Coupon code matched against the order coupons in initializeViews and removed by
         * removeCashAppCouponAndNavigateToCart.
         */
        private const val CASH_APP_COUPON_CODE = "CASHAPP35OFF"

        /**
         * Tag shared by promptUserToLogin, onAttach and onDetach to find the login dialog.
         */
        private const val TAG_LOGIN_DIALOG = "login_dialog_fragment_payment_fragment"
        private const val KEY_PAYMENT_PARCELABLE = "key_labspayment_parcelable"
        private const val KET_SELECTED_PAYMENT = "key_selected_payment"
        private const val DEFAULT_PAYMENT = "PaymentFragment_Default_Payment"

        /**
         * Puts the default payment into the arguments, where initializeViews reads it, and records
         * analytics for cash and card defaults.
         */
        @JvmStatic
        fun newInstance(defaultPayment: Payment?): PaymentFragment {
            val bundle = Bundle()
            bundle.putSerializable(DEFAULT_PAYMENT, defaultPayment)
            val paymentFragment = PaymentFragment()
            if (defaultPayment is CashPayment) {
                Analytics.trackProductSelected("Checkout", "Default Pay at Store")
            } else if (defaultPayment is CreditCardPayment) {
                Analytics.trackProductSelected("Checkout", "Default Primary Card")
            }
            paymentFragment.arguments = bundle
            return paymentFragment
        }
    }
}
