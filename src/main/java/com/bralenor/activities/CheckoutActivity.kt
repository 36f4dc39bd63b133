/*
 * Runs the checkout screen: it shows the priced order, hosts either the profiled or the anonymous
 * checkout fragment in one container, validates the form, places the order through
 * CheckoutViewModel and routes each pricing and placement outcome to alerts, retries or the
 * tracker screen. Pricing and placing are asynchronous: the view model posts Response objects to
 * LiveData observers registered in setUpViewModel, and this class attaches callbacks and calls
 * execute(). Most shared state lives in mSession and the two helpers, so the order of reads and
 * clears matters, above all after a successful order. Flags such as isLoyaltyVerificationShown and
 * mIsContactless carry pricing results and user choices into the later place-order request.
 */
package com.bralenor.activities

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.analytics.ccpaButtonMerchantTrackOrder
import com.bralenor.analytics.ccpaGetButtonMerchantAttributionToken
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.common.DeviceCapabilities
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.android.sdk.common.MetaDataUtil
import com.bralenor.android.sdk.core.models.ActivationCampaign
import com.bralenor.cctoken.BraintreePaymentType
import com.bralenor.checkout.CheckoutViewModel
import com.bralenor.checkout.CreditCardTimeoutHelper
import com.bralenor.common.BaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigKey
import com.bralenor.contactless.ContactlessType
import com.bralenor.contactless.MaskInfoDialog
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.dialogs.OrderProgressDialog
import com.bralenor.dsl.extension.vibratePhone
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode
import com.bralenor.ecommerce.order.manager.CartManager
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback
import com.bralenor.ecommerce.order.manager.callback.PlaceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import com.bralenor.ecommerce.order.models.coupon.CouponTags
import com.bralenor.ecommerce.order.models.coupon.TargetedPromotion
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.dto.BraintreePaymentsPlaceOrderDTO
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown
import com.bralenor.ecommerce.order.models.order.ConfigurableOrderFee
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderData
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.CashAppPayment
import com.bralenor.ecommerce.order.models.payment.CashPayment
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.ecommerce.order.models.payment.PayPalPayment
import com.bralenor.ecommerce.order.models.payment.Payment
import com.bralenor.ecommerce.order.models.payment.PaymentType
import com.bralenor.ecommerce.order.models.payment.VenmoPayment
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.fragments.checkout.AnonymousCheckoutFragment
import com.bralenor.fragments.checkout.CheckoutFragment
import com.bralenor.fragments.checkout.DominosFormValidationResult
import com.bralenor.fragments.checkout.PaymentFragment
import com.bralenor.fragments.checkout.ProfiledCheckoutFragment
import com.bralenor.futureorder.api.model.CarryOutServiceAvailability
import com.bralenor.futureorder.fragments.OrderTimingDialogFragment
import com.bralenor.futureorder.viewmodel.StoreServiceViewModel
import com.bralenor.helper.GiftCardHelper
import com.bralenor.helper.PaymentHelper
import com.bralenor.helper.PreferenceProvider
import com.bralenor.helper.PushHelper
import com.bralenor.interfaces.CheckoutFragmentInterface
import com.bralenor.loyalty.activity.DelayedAccountCreationActivity
import com.bralenor.loyalty.datasource.dto.DelayedPlaceOrderInfoForTracker
import com.bralenor.loyalty.view.dialogs.LoyaltyAutoEnrolledDialog
import com.bralenor.model.AlertInfo
import com.bralenor.model.PlaceOrderCouponFailure
import com.bralenor.model.TrackerInfo
import com.bralenor.product.menu.activites.MenuActivity
import com.bralenor.storecheckin.duc.dialogs.DucDialogFragment
import com.bralenor.storecheckin.duc.fragments.CustomerCheckoutVehicleInputFragment
import com.bralenor.storecheckin.duc.geofence.DCDHelper
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.utils.ActivityConstant
import com.bralenor.utils.AlertType
import com.bralenor.utils.CartUtil
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.GiftCardUtil
import com.bralenor.views.SignInView
import com.bralenor.views.checkout.CheckoutHotspotInfoView
import com.bralenor.views.checkout.CheckoutOrderInfoView

import java.util.ArrayList
import java.util.HashMap

class CheckoutActivity :
    BaseActivity(),
    ProfiledCheckoutFragment.ProfiledCheckoutListener,
    SignInView.SignInClickListener,
    PaymentFragment.PaymentFragmentListener,
    OrderTimingDialogFragment.OrderTimingDialogListener,
    CheckoutFragmentInterface,
    CustomerCheckoutVehicleInputFragment.CustomerVehicleInputListener,
    DucDialogFragment.DucDialogListener {

    /**
     * Holds the intent extra key for the upsell coupon JSON and the tag the login dialog is shown
     * under. The tag lets the dialog be found again after the activity is recreated.
     */
    companion object {
        private const val EXTRA_UPSELL_INFO = "com.bralenor.activities.checkout.activity.extra.upsell.info"
        private const val TAG = "CheckoutActivity"
        private const val TAG_LOGIN_DIALOG_FRAGMENT = "checkout_activity_login_dialog"

        /**
         * The JSON may be null; when it is not, the first price response flashes the order info
         * view. FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of this
         * screen in the task instead of stacking a second copy.
         */
        @JvmStatic
        fun navigateToCheckoutActivity(context: Context, upsellCouponInfoJson: String?) {
            val intent = Intent(context, CheckoutActivity::class.java)
            intent.putExtra(EXTRA_UPSELL_INFO, upsellCouponInfoJson)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Both helpers are built from mSession in onAfterViews and read payment and gift-card state
     * from it. onActivityExit checks isInitialized because it can run before that.
     */
    private lateinit var mGiftCardHelper: GiftCardHelper
    private lateinit var mPaymentHelper: PaymentHelper
    /**
     * Captured in makePlaceOrder before the session is cleared. The tracker gets its negation as
     * the prepaid flag.
     */
    private var mIsCashPaymentExists = false
    private var mCheckoutOrderInfoView: CheckoutOrderInfoView? = null
    /**
     * Set once the upsell flash has run, so later price responses do not replay it.
     */
    private var mShowAnimation: Boolean = false
    /**
     * Snapshot of the last successful pricing breakdown. persistOrderAfterFailure restores it when
     * a failed placement returns no breakdown.
     */
    private var mPriceAmountsBreakdown: AmountsBreakdown? = null
    private var mSignInContainer: FrameLayout? = null
    /**
     * True once pricing asked for loyalty verification and the profiled fragment showed its code
     * input. It decides whether verification errors appear inline and whether the code goes into
     * order metadata.
     */
    private var isLoyaltyVerificationShown: Boolean = false
    private var mActivationCampaign: ActivationCampaign? = null
    private var mCartManager: CartManager? = null
    private var mCheckoutButton: Button? = null
    /**
     * Copied from the anonymous fragment in loadNonMandatoryInformation and sent with placeOrder;
     * profiled customers leave it false.
     */
    private var isEmailOptIn: Boolean = false
    private var mTipError: TextView? = null
    private var mOrderProgressDialog: OrderProgressDialog? = null
    private lateinit var mViewModel: CheckoutViewModel
    private var mCampaingEmail: String? = null
    /**
     * Set by onContactlessSelected, and forced true in setOrderMetadata for contactless types
     * other than AVAILABLE or DISABLE; nothing in this class sets it back to false except a user
     * choice.
     */
    private var mIsContactless: Boolean = false
    private var mStoreServiceViewModel: StoreServiceViewModel? = null
    /**
     * Set by addProductAndCouponToOrder and read by removeHoldoutProductAndCouponFromOrder, so a
     * removal must follow an add or the lateinit access throws.
     */
    private lateinit var mTargetedPromotionProduct: OrderProduct
    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the activity result API requires.
     */
    private val launchLogin: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLoginResult(result) }

    private fun onLoginResult(result: ActivityResult) {
        // Only RESULT_USER_LOGGED_IN from the login screen counts as a successful sign-in. Any
        // other code, including a cancel, leaves checkout unchanged.
        val isLoginSuccess = result.resultCode == ActivityConstant.RESULT_USER_LOGGED_IN
        if (isLoginSuccess) {
            onUserSignedIn()
            // The view model decides whether to show the auto-enrolled dialog; a true result
            // reaches showLoyaltyAutoEnrolledDialog through the showAutoEnrolledDialog observer.
            mViewModel.checkToShowLoyaltyAutoEnrolledDialog(session)
        }
    }

    /**
     * Listener shared by every login dialog this activity shows, including one restored after
     * recreation. A successful login resumes at makePlaceOrder, so the form validation and
     * optional-field copy from the first attempt are not run again. Cancel unselects the payment
     * and sign-out closes checkout.
     */
    private val mLoginDialogListener = object : LoginDialogFragment.OnActionListener {

        override fun onSignOut() {
            finish()
        }

        override fun onLoginSuccess() {
            makePlaceOrder()
        }

        override fun onLoginFailed() {
            showAlert(AlertType.SIGN_IN_FAILURE)
        }

        override fun onCanceled() {
            getResultTargetFragment()!!.unSelectPayment()
        }

        override fun onContinueAsGuest() {
        }
    }

    /**
     * Builds the screen once per creation. The helpers are created before anything reads them,
     * setUpViewModel wires the observers before the first price request it triggers, and
     * showSignInView and showCheckoutFragment choose the layout from whether the customer is
     * profiled.
     */
    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_checkout)
        onBackPresOverride { handleOnBackPress() }
        mGiftCardHelper = GiftCardHelper(mSession)
        mPaymentHelper = PaymentHelper(mSession)
        mTipError = findViewById(R.id.tv_holdout_tips_error)
        mCheckoutButton = findViewById(R.id.btnCheckout)

        // The Colorado tax note shows only when the SDK rule asks for it and the current breakdown
        // has no Colorado fee line. getColoradoFeeFromCheckout returns null both when there is no
        // order data and when there is no such fee.
        if (com.bralenor.android.sdk.common.OrderUtil.isShowColoradoTaxDisplayMessage(mSession) && getColoradoFeeFromCheckout(mSession.orderData) == null) {
            findViewById<View>(R.id.tv_colorado_tax_text).visibility = View.VISIBLE
        }
        if (mSession.orderData.serviceMethod == ServiceMethod.DELIVERY) {
            findViewById<View>(R.id.tv_gsc_fees).visibility = View.VISIBLE
        }
        mCheckoutOrderInfoView = findViewById(R.id.checkout_order_info_view)
        // Passing true skips binding while no breakdown exists yet; the first successful price
        // response binds it with false.
        showOrderInfo(true)
        setUpViewModel()
        // Resets the removed-payment flag so checkRemovedPayment does not act on an earlier value
        // at the first resume.
        mPaymentHelper.isAnonymousPaymentRemoved = false
        mSignInContainer = findViewById(R.id.container_sign_in)
        mCartManager = DominosSDK.getManagerFactory().getCartManager(mSession)
        title = getString(R.string.orderinfo_navigation_title)
        showSignInView()
        handleHotspotInfoView()
        showCheckoutFragment()
        val place = resources.getString(R.string.checkout_terms_conditions)
        val tv = findViewById<TextView>(R.id.checkout_terms_and_conditions)
        tv.setText(Html.fromHtml(place, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showHtmlText(HttpUtil.getLocalizedUrl(mSession.applicationConfiguration.termsUrl))
            }
        })
        mCheckoutButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onPlaceOrderButtonClicked()
            }
        })

        // A login dialog restored by the fragment manager after recreation has no listener from
        // this instance, so it is given mLoginDialogListener again.
        val loginDialogFragment = supportFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG_FRAGMENT)
        if (loginDialogFragment != null) {
            (loginDialogFragment as LoginDialogFragment).setOnActionListener(mLoginDialogListener)
        }
        // Kount data collection starts only when both the app configuration and the remote feature
        // flag enable it. It uses the order ID as the collection session ID.
        if (mSession.applicationConfiguration.isCountEnabled && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.PAYMENT_RISK_SERVICE_KOUNT_TOGGLE)) {
            initializeKountDataCollection(mSession.orderData.orderId)
        }
        if (mSession.orderData.serviceMethod == ServiceMethod.CARSIDE) {
            Analytics.trackEvent(Analytics.Builder("Checkout").custom("abtest_1", "DCD Selected").build())
        }
    }

    /**
     * The LiveData observers are bound to this activity's lifecycle, so they receive values only
     * while the activity is at least started. All response observers are registered before the
     * first priceOrder call below.
     */
    private fun setUpViewModel() {
        mViewModel = ViewModelProvider(this).get(CheckoutViewModel::class.java)
        mStoreServiceViewModel = ViewModelProvider(this).get(StoreServiceViewModel::class.java)
        mViewModel.placeOrderResponseData.observe(this) { response -> handlePlaceOrderResponse(response) }
        mViewModel.priceOrderResponseData.observe(this) { response -> handlePriceOrderResponse(response) }
        mViewModel.anonymousUserSignIn.observe(this) { signedIn -> anonymousSignIn(signedIn) }
        mViewModel.loadingData.observe(this) { isLoading -> handleLoadingState(isLoading) }
        mViewModel.resendCodeLiveData.observe(this) { status -> handleLoyaltyLoadingStatus(status) }
        mStoreServiceViewModel!!.intervalLoadingStatusLiveData.observe(this) { status -> handleCarsideLoadingStatus(status) }
        mViewModel.holdoutCoupon.observe(this) { promotion -> checkIfStoreSupportsCoupon(promotion) }
        mViewModel.storeSupportsCouponCheck.observe(this) { couponResponse -> handleLoadStoreCouponCallback(couponResponse) }
        mViewModel.fetchUpdatedCustomerLoyalty.observe(this) { trackerData -> handlePizzaTrackerStatus(trackerData) }
        mViewModel.loadStoreProfileToCheckPayments.observe(this) { storeProfile -> handleStoreProfile(storeProfile) }
        // When a mask message is required, the first price request waits until MaskInfoDialog
        // posts a fragment result under the same key, which reprices through
        // repriceOnFragmentResult. Otherwise pricing starts at once.
        if (mViewModel.getMaskRequiredMessage(mSession)) {
            supportFragmentManager.setFragmentResultListener(
                "MaskInfoDialog",
                this
            ) { requestKey, result -> repriceOnFragmentResult(requestKey, result) }
            MaskInfoDialog().show(supportFragmentManager, "MaskInfoDialog")
        } else {
            mViewModel.priceOrder(mSession)
        }
        mViewModel.loadContactlessData(this)
        // These two observers are added after pricing starts; LiveData still delivers a value
        // already set when an observer is added.
        mViewModel.loadAbTestDefaultPreviousPaymentLiveData.observe(this) { status -> handleAfterSignInLoadingStatus(status) }
        mViewModel.showAutoEnrolledDialog.observe(this) { shouldShow -> showLoyaltyAutoEnrolledDialog(shouldShow) }
    }

    /**
     * The place-order response waits until the progress dialog reports it is done, and that
     * processTime becomes the place-order time for analytics. mOrderProgressDialog is created in
     * placeOrder before it asks the view model to place the order.
     */
    private fun handlePlaceOrderResponse(response: Response<PlaceOrderCallback>) {
        mOrderProgressDialog!!.processDone { processTime -> handleOrderPlacedResult(response, processTime) }
    }

    /**
     * Chooses the tag from the current profiled state. It returns null when sign-in has changed
     * that state but showCheckoutFragment has not yet swapped the fragment.
     */
    private fun getCheckoutFragment(): CheckoutFragment? {
        return if (CustomerUtil.isProfiledCustomer(mSession)) {
            supportFragmentManager.findFragmentByTag("ProfiledCheckoutFragment") as CheckoutFragment?
        } else {
            supportFragmentManager.findFragmentByTag("AnonymousCheckoutFragment") as CheckoutFragment?
        }
    }

    private fun getColoradoFeeFromCheckout(orderData: OrderData?): ConfigurableOrderFee? {
        if (orderData == null) {
            return null
        }
        return CartUtil.getColoradoFee(orderData.amountsBreakdown)
    }

    /**
     * Drives the loader and feedback for the loyalty resend request. IN_PROGRESS shows the loader;
     * SUCCESS shows a toast, WARNING posts an inline loyalty error with true as the second
     * argument, and FAILED shows a generic alert. Any other status only hides the loader.
     */
    private fun handleLoyaltyLoadingStatus(loadingStatus: LoadingDataStatus) {
        if (loadingStatus == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
        } else {
            hideLoading()
        }
        if (loadingStatus == LoadingDataStatus.SUCCESS) {
            showShortToast(getString(R.string.loyalty_customer_enroll_success))
        } else if (loadingStatus == LoadingDataStatus.WARNING) {
            mViewModel.postLoyaltyError(getString(R.string.loyalty_customer_enroll_warning), true)
        } else if (loadingStatus == LoadingDataStatus.FAILED) {
            showAlert(AlertType.ORDER_GENERIC_PULSE_ERROR)
        }
    }

    /**
     * Common end of every sign-in path. It reprices for the now profiled customer, hides the
     * sign-in banner and swaps in the profiled checkout fragment.
     */
    private fun handleCheckoutAfterSignIn() {
        mViewModel.priceOrder(mSession)
        showSignInView()
        showCheckoutFragment()
    }

    /**
     * Result of loadFutureOrderAvailability, started by showDucSwitch. On SUCCESS the drive-up
     * switch is shown only if the slot for the chosen future time reports carside; a null or
     * non-carside slot leaves the switch unchanged.
     */
    private fun handleCarsideLoadingStatus(loadingStatus: LoadingDataStatus) {
        if (loadingStatus == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
        } else if (loadingStatus == LoadingDataStatus.SUCCESS) {
            hideLoading()
            val availabilityForSelectedTime: CarryOutServiceAvailability? = mStoreServiceViewModel!!.getAvailabilityForSelectedTime(mSession.orderData.futureOrderTime)
            if (availabilityForSelectedTime != null && availabilityForSelectedTime.carside) {
                getCheckoutFragment()!!.handleDucSwitchInput(true)
            }
        } else if (loadingStatus == LoadingDataStatus.FAILED) {
            hideLoading()
        }
    }

    private fun repriceOrder() {
        mViewModel.priceOrder(mSession)
    }

    private fun runRefreshAndValidateGiftCardAmount() {
        getResultTargetFragment()!!.refreshAndValidateGiftCardAmount()
    }

    /**
     * Maps each place-order error code to a user action, after every path posts the order's status
     * items to analytics. Codes not listed, and the loyalty verification codes when the code input
     * is not shown, fall back to onPlaceOrderRequestFail, which looks for a coupon-specific
     * failure first.
     */
    private fun onOrderPlacementError(errorCode: PlaceOrderErrorCode, pricePlaceOrderDTO: PricePlaceOrderDTO) {
        AnalyticsUtil.postGenericPulseError(pricePlaceOrderDTO.order.statusItems)
        when (errorCode) {
            PlaceOrderErrorCode.UNAUTHORIZED, PlaceOrderErrorCode.CUSTOMER_PROFILE_ORDER_MISMATCH_ADDRESS_OR_PAYMENT -> showUserLoginDialog(
                mLoginDialogListener
            )

            // The store's cash limit is formatted as a price into the alert text.
            PlaceOrderErrorCode.CASH_LIMIT_EXCEEDED -> showAlert(
                AlertType.CASH_LIMIT_EXCEEDED, FormatUtil.formatPrice(
                    mSession.storeProfile.cashLimit.toDouble()
                )
            )

            // Both minimum-delivery codes put the store's minimum, as a dollar string, into the
            // same alert.
            PlaceOrderErrorCode.BELOW_MINIMUM_DELIVER_AMOUNT, PlaceOrderErrorCode.POS_MINIMUM_DELIVERY_AMOUNT -> {
                Analytics.trackAlert("Checkout", "min_delivery_error_shown")
                showAlert(AlertType.ORDER_MINIMUM_DELIVERY_AMOUNT, FormatUtil.convertDoubleToDollarString(mSession.storeProfile.minimumDeliveryOrderAmount))
            }

            PlaceOrderErrorCode.STORE_CLOSED -> showAlert(AlertType.STORE_CLOSED)
            PlaceOrderErrorCode.STORE_NOT_ALLOWED_FOR_DELIVERY, PlaceOrderErrorCode.STORE_CLOSED_FOR_DELIVERY -> showAlert(AlertType.STORE_NOT_ALLOWED_FOR_DELIVERY)

            PlaceOrderErrorCode.STORE_NOT_ALLOWED_FOR_CARRYOUT, PlaceOrderErrorCode.STORE_CLOSED_FOR_CARRYOUT -> showAlert(AlertType.ORDER_STORE_NOT_ALLOWED_FOR_CARRYOUT)

            PlaceOrderErrorCode.STORE_CLOSED_FOR_CAR_SIDE -> {
                Analytics.trackAlert("Checkout", "DCD No Longer Available Pop Up")
                // The alert's neutral button, handled in onSimpleAlertNeutralButtonClicked,
                // switches the order to carryout, clears prices and closes checkout.
                showAlert(AlertType.STORE_CLOSED_FOR_CAR_SIDE).setOnAlertDialogListener(this)
            }

            PlaceOrderErrorCode.GENERIC_PULSE_ERROR -> showAlert(AlertType.ORDER_GENERIC_PULSE_ERROR)
            PlaceOrderErrorCode.GENERIC_CREDIT_CARD_ERROR -> showAlert(AlertType.ORDER_GENERIC_CREDIT_CARD_ERROR)
            // With the payments error check on, the store profile is reloaded and
            // handleStoreProfile re-attaches the payment fragment with it. With the check off, the
            // generic failure path runs.
            PlaceOrderErrorCode.UNABLE_TO_PROCESS_ANONYMOUS_CREDIT_CARD, PlaceOrderErrorCode.UNABLE_TO_PROCESS_SAVED_CREDIT_CARDS, PlaceOrderErrorCode.UNABLE_TO_PROCESS_GIFT_CARDS ->
                if (mSession.applicationConfiguration.isPaymentsErrorCheckEnabled) {
                    loadStoreProfileToCheckPayments()
                } else {
                    onPlaceOrderRequestFail(pricePlaceOrderDTO)
                }

            // Only this loyalty code reprices when its alert is dismissed; UNABLE_TO_REDEEM shows
            // the same alert without repricing.
            PlaceOrderErrorCode.UNABLE_TO_PROCESS_LOYALTY -> showAlert(AlertType.LOYALTY_PRICE_OR_PLACE_ORDER_FAIL).setDismissListener {
                repriceOrder()
            }

            PlaceOrderErrorCode.UNABLE_TO_REDEEM -> showAlert(AlertType.LOYALTY_PRICE_OR_PLACE_ORDER_FAIL)
            PlaceOrderErrorCode.FUTURE_TIME_ERROR -> showTimingCheckDialog()
            // The branch reads mOrderHelper.serviceMethod: DELIVERY gets the delivery message and
            // every other service method gets the carryout one.
            PlaceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_ERROR -> if (mOrderHelper.serviceMethod == ServiceMethod.DELIVERY) {
                Analytics.trackAlert("Checkout", "Store is closed for future order delivery")
                showAlert(AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_DELIVERY)
            } else {
                Analytics.trackAlert("Checkout", "Store is closed for future order carryout")
                showAlert(AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_CARRYOUT)
            }

            // The three verification-code errors below are shown inline through the view model
            // only while the code input is on screen; otherwise they end in the generic failure
            // path.
            PlaceOrderErrorCode.LOYALTY_VERIFICATION_CODE_INVALID -> if (isLoyaltyVerificationShown) {
                mViewModel.postLoyaltyError(getString(R.string.loyalty_verification_invalid), false)
            } else {
                onPlaceOrderRequestFail(pricePlaceOrderDTO)
            }

            PlaceOrderErrorCode.LOYALTY_VERIFICATION_CODE_REQUIRED -> if (isLoyaltyVerificationShown) {
                mViewModel.postLoyaltyError(getString(R.string.loyalty_verification_required_error), false)
            } else {
                onPlaceOrderRequestFail(pricePlaceOrderDTO)
            }

            PlaceOrderErrorCode.LOYALTY_VERIFICATION_CODE_EXPIRED -> if (isLoyaltyVerificationShown) {
                mViewModel.postLoyaltyError(getString(R.string.loyalty_verification_code_expired), false)
            } else {
                onPlaceOrderRequestFail(pricePlaceOrderDTO)
            }

            // Past the attempt limit, the loyalty coupon lines are removed, the inline error is
            // cleared with an empty message and the input is treated as hidden. The alert's
            // neutral button then reprices the order without those coupons.
            PlaceOrderErrorCode.LOYALTY_VERIFICATION_CODE_ATTEMPT_LIMIT_EXCEEDED -> {
                if (isLoyaltyVerificationShown) {
                    mOrderHelper.removeAllLoyaltyCouponsLines()
                    mViewModel.postLoyaltyError("", false)
                    val alertInfo = AlertInfo(getString(R.string.error_label_without_exclamation), getString(R.string.loyalty_verification_attempt_limit_exceeded_error), getString(R.string.button_title_ok))
                    showAlert(AlertType.LOYALTY_VERIFICATION_ERROR, alertInfo).setOnAlertDialogListener(this)
                    isLoyaltyVerificationShown = false
                } else {
                    onPlaceOrderRequestFail(pricePlaceOrderDTO)
                }
            }

            PlaceOrderErrorCode.MISSING_INVALID_PHONE_NUMBER -> showAlert(AlertType.INVALID_PHONE_PLACE_ERROR)
            PlaceOrderErrorCode.COMPLETE_PREPAYMENT_REQUIRED_FOR_CARSIDE_ORDERS -> {
                showAlert(AlertType.COMPLETE_PREPAYMENT_REQUIRED_FOR_CARSIDE_ORDERS)
                Analytics.trackAlert("Checkout", "DCD Non Prepaid Pop Up")
            }

            else -> onPlaceOrderRequestFail(pricePlaceOrderDTO)
        }
    }

    /**
     * The loader shown here is hidden in handleStoreProfile when the profile result arrives.
     */
    private fun loadStoreProfileToCheckPayments() {
        showLoading()
        mViewModel.loadStoreProfileToCheckPayments(mSession)
    }

    /**
     * Validation must pass first. It also guarantees that the tagged fragment
     * loadNonMandatoryInformation casts without a null check is attached, because validation
     * returns false when that fragment is missing.
     */
    private fun onPlaceOrderButtonClicked() {
        if (validateMandatoryInformationToPlaceOrder()) {
            loadNonMandatoryInformation()
            makePlaceOrder()
        }
    }

    /**
     * Reloads payment information so the cash flag and selected payment are current. Push
     * notification data is added only for orders without a hotspot, or whose hotspot ID is blank,
     * and only when notifications are enabled.
     */
    private fun makePlaceOrder() {
        mPaymentHelper.loadPaymentInformation()
        mIsCashPaymentExists = mPaymentHelper.isCashPaymentExistsForThisOrder
        val hotspot: Hotspot? = mSession.orderData.deliveryHotspot
        if ((hotspot == null || StringUtil.isBlank(hotspot.id)) && PreferenceProvider.getPreferencesHelper().isNotificationSettingsEnabled) {
            PushHelper.addPushNotifyToOrder(mSession)
        }
        val selectedPayment: Payment? = mPaymentHelper.selectedPayment
        // CVV mitigation, set from a price warning, applies only to a card payment that is not
        // Cash App and has no stored CVV. If the helper accepts the CVV typed in the profiled
        // fragment, it is copied onto the card; otherwise a CVV alert stops the order, and its
        // neutral button scrolls to the field. With any other result fragment, no CVV is sought
        // and the order proceeds.
        if (mViewModel.isCvvMitigationRequired && selectedPayment is CreditCardPayment && selectedPayment !is CashAppPayment) {
            val paymentCard = selectedPayment
            if (StringUtil.isBlank(paymentCard.cvvNumber)) {
                val targetFragment = getResultTargetFragment()
                if (targetFragment is ProfiledCheckoutFragment) {
                    val cvvNumber = targetFragment.selectedCCCvvIfAny
                    if (mPaymentHelper.validateCvvForPlaceOrder(paymentCard, cvvNumber)) {
                        paymentCard.cvvNumber = cvvNumber
                    } else {
                        showAlert(AlertType.CVV_REQUIRED).setOnAlertDialogListener(this)
                        return
                    }
                }
            }
        }
        placeOrder()
    }

    /**
     * The progress dialog is created once and reused on retries. Tips are loaded onto the card or
     * gift card before platform, channel and metadata are added, and all of it is written into
     * mSession before the view model reads it. The last argument is true only when a gift card is
     * applied and covers the whole total.
     */
    private fun placeOrder() {
        if (mOrderProgressDialog == null) {
            mOrderProgressDialog = OrderProgressDialog(this)
        }
        mOrderProgressDialog!!.show()
        var tips = getResultTargetFragment()!!.addedTipAmount
        mPaymentHelper.loadTipsToCreditCardOrGiftCard(tips)
        com.bralenor.android.sdk.common.OrderUtil.addPlatformAndChannelToPlaceOrder(mSession, this)
        setOrderMetadata(mSession.orderData)
        mViewModel.placeOrder(
            mSession,
            isEmailOptIn,
            mPaymentHelper.isUnSavedCreditCardUsedInThisOrder,
            mGiftCardHelper.isGiftCardApplied && mGiftCardHelper.isGiftCardCoversTotalAmount
        )
    }

    /**
     * Writes request metadata onto the given order data. The loyalty code is added only while
     * verification is shown, as an empty string if the field holds nothing.
     */
    private fun setOrderMetadata(orderData: OrderData) {
        if (isLoyaltyVerificationShown) {
            val checkoutFragment = supportFragmentManager.findFragmentByTag("ProfiledCheckoutFragment") as ProfiledCheckoutFragment?
            if (checkoutFragment != null) {
                MetaDataUtil.setLoyaltyVerificationMetaData(orderData, checkoutFragment.loyaltyVerificationCode.orEmpty())
            }
        }
        // A contactless type other than null, AVAILABLE or DISABLE forces contactless on;
        // otherwise the user's last choice from onContactlessSelected is sent.
        if (mViewModel.contactlessType != null && mViewModel.contactlessType != ContactlessType.AVAILABLE && mViewModel.contactlessType != ContactlessType.DISABLE) {
            mIsContactless = true
        }
        MetaDataUtil.setContactlessMetaData(orderData, mIsContactless)
        val buttonToken = ccpaGetButtonMerchantAttributionToken(this)
        if (StringUtil.isNotBlank(buttonToken)) {
            MetaDataUtil.setButtonTokenMetaData(orderData, buttonToken)
        }
        // For carside orders, the vehicle input's order data and the auto check-in opt-in go into
        // metadata, so the checkout fragment must be attached here.
        if (mSession.orderData.serviceMethod === ServiceMethod.CARSIDE) {
            MetaDataUtil.setDucMetaData(orderData, getCheckoutFragment()!!.customerVehicleInputView.ducOrder)
            MetaDataUtil.setDcdAutoCheckInMetaData(orderData, mSession.dcdAutoCheckInOptedIn)
            LogUtil.d(TAG, "Added duc auto check in to meta data")
        }
        if (com.bralenor.android.sdk.common.OrderUtil.isDtmOrder(mSession.orderData.deliveryHotspot)) {
            MetaDataUtil.setDtmOrderMetaData(orderData)
        }
    }

    /**
     * Copies the optional checkout inputs into the order data.
     */
    private fun loadNonMandatoryInformation() {
        val orderData = mSession.orderData

        //Get information for customer save easy order
        if (CustomerUtil.isProfiledCustomer(mSession)) {
            // Profiled customers contribute the save-as-easy-order choice and its name; anonymous
            // customers contribute only the email opt-in. The casts are not null-checked, and
            // onPlaceOrderButtonClicked reaches this point only after validation confirmed the
            // fragment exists.
            val checkoutFragment = supportFragmentManager.findFragmentByTag("ProfiledCheckoutFragment") as ProfiledCheckoutFragment
            orderData.isEasyOrder = checkoutFragment.isSaveAsEasyOrder
            orderData.easyOrderNickName = checkoutFragment.easyOrderName
        } else {
            val anonymousFragment = supportFragmentManager.findFragmentByTag("AnonymousCheckoutFragment") as AnonymousCheckoutFragment
            isEmailOptIn = anonymousFragment.isEmailOptInChecked
        }
        // When the ADA box is checked, the tags map is replaced by a new one holding only the ADA
        // tag, so any tags set earlier on the order are dropped.
        if (getCheckoutFragment()!!.isAdaOptInChecked) {
            orderData.tags = HashMap()
            orderData.tags.put(getString(R.string.ada_order_tag_key), getString(R.string.ada_order_tag_value))
        }
        // Makes sure mSession.currentDeliveryAddress is not null before the order is placed.
        if (mSession.currentDeliveryAddress == null) {
            mSession.currentDeliveryAddress = CustomerAddress()
        }
    }

    /**
     * Collects every problem into one DominosFormValidationResult, shows them all in a single
     * alert, and returns true only when nothing was appended. A missing fragment returns false
     * without an alert; a missing profiled fragment is also logged to Crashlytics as a
     * NullPointerException.
     */
    private fun validateMandatoryInformationToPlaceOrder(): Boolean {
        val validationResult = DominosFormValidationResult()
        if (!CustomerUtil.isProfiledCustomer(mSession)) {
            val anonymousFragment = supportFragmentManager.findFragmentByTag("AnonymousCheckoutFragment") as AnonymousCheckoutFragment?
                ?: return false
            validateForAnonymousCustomer(validationResult, anonymousFragment)
        } else {
            val profiledCheckoutFragment = supportFragmentManager.findFragmentByTag("ProfiledCheckoutFragment") as ProfiledCheckoutFragment?
            if (profiledCheckoutFragment == null) {
                CrashlyticsUtil.logException(NullPointerException("Is profiled user but the ProfiledCheckoutFragment is not there"))
                return false
            }
            // Profiled customers get full form validation only on delivery hotspot orders; for
            // other orders the fragment just saves its delivery instructions.
            if (OrderUtil.isDeliveryHotspotOrder(mSession)) {
                validateForProfiledCustomer(validationResult, profiledCheckoutFragment)
            } else {
                profiledCheckoutFragment.setDeliveryInstructions()
            }
            // An empty verification code both shows the inline error and adds a message, so the
            // alert lists it too.
            if (isLoyaltyVerificationShown && StringUtil.isEmpty(profiledCheckoutFragment.loyaltyVerificationCode)) {
                mViewModel.postLoyaltyError(getString(R.string.loyalty_verification_required_error), false)
                validationResult.appendMessage(getString(R.string.loyalty_verification_required_error))
            }
        }
        // Carside orders also need vehicle fields, and their errors are joined into the same
        // result.
        if (mSession.orderData.serviceMethod == ServiceMethod.CARSIDE) {
            val vehicalResult = getCheckoutFragment()!!.customerVehicleInputView.getValidationResult()
            if (vehicalResult.hasError()) {
                LogUtil.d(TAG, "Missing vehicle fields")
                validationResult.join(vehicalResult)
            }
        }

        //validate payment
        if (!mPaymentHelper.isPaymentSelected) {
            // The analytics label records whether form errors were already found before the
            // missing payment was noticed. For example, a missing form field plus no payment logs
            // "Customer Info Missing and Payment not Selected".
            if (validationResult.hasError()) {
                Analytics.trackProductSelected("Checkout", "Customer Info Missing and Payment not Selected")
            } else {
                Analytics.trackProductSelected("Checkout", "Payment not Selected")
            }
            LogUtil.d(TAG, "Payment not selected")
            validationResult.appendMessage(getString(R.string.select_a_payment))
        } else {
            // A wallet payment also needs the result of its own flow: PayPal and Venmo need a
            // session nonce, and Cash App needs a customer ID on its wallet. Only the branch for
            // the selected type is checked.
            val selectedPayment = mPaymentHelper.selectedPayment
            if (selectedPayment is PayPalPayment && mSession.payPalAccountNonce == null) {
                validationResult.appendMessage(getString(R.string.error_validate_paypal_nonce))
            } else if (selectedPayment is VenmoPayment && mSession.venmoAccountNonce == null) {
                validationResult.appendMessage(getString(R.string.error_validate_venmo_nonce))
            } else if (selectedPayment is CashAppPayment && StringUtil.isEmpty(selectedPayment.cashAppWallet.cashAppCustomerId)) {
                validationResult.appendMessage(getString(R.string.error_validate_cashapp_nonce))
            }
            if (validationResult.hasError()) {
                Analytics.trackProductSelected("Checkout", "Customer Info Missing")
            }
        }
        if (validationResult.hasError()) {
            showAlert(AlertType.MISSING_CHECKOUT_FIELDS, validationResult.getMessage())
        } else {
            return true
        }

        return false
    }

    /**
     * Merges the anonymous fragment's own input validation into the shared result.
     */
    private fun validateForAnonymousCustomer(
        validationResult: DominosFormValidationResult,
        anonymousFragment: AnonymousCheckoutFragment
    ) {
        val anonymousVr = anonymousFragment.validateUserInput()
        if (anonymousVr.hasError()) {
            validationResult.join(anonymousVr)
            LogUtil.d(TAG, "User input validation Failed")
        }
    }

    private fun validateForProfiledCustomer(
        validationResult: DominosFormValidationResult,
        fragment: ProfiledCheckoutFragment
    ) {
        val result = fragment.validateUserInput()
        if (result.hasError()) {
            validationResult.join(result)
            LogUtil.d(TAG, "User input validation Failed for profiled hotspot order")
        }
    }

    /**
     * Runs on success, on a place-order warning and on a duplicate order. Refundable tips are read
     * from mSession.payments before clearAnonymousPayment and clearGiftCards can empty them. All
     * wallet nonces, device data and upsell state are reset before the tracker opens.
     */
    private fun processOnOrderSuccess(orderStatus: PlaceOrderErrorCode, placeOrderTime: Long) {
        clearBraintreePaymentsNonce(true, false)
        DCDHelper.onOrderPlaced(application, mSession)
        AnalyticsUtil.postOnSuccessfulOrder(mSession, placeOrderTime, isLoyaltyVerificationShown)
        showLongToast(getString(R.string.orderinfo_thisisnotoda))
        trackButtonOrder()
        val refundableTips = mPaymentHelper.getTipsIfExistsFromCreditCardOrGiftCard(mSession.payments)
        clearAnonymousPayment()
        clearGiftCards()
        mSession.payPalAccountNonce = null
        mSession.venmoAccountNonce = null
        mSession.braintreeDeviceData = null
        mSession.setSelectedBraintreePayment(BraintreePaymentType.NONE)
        mSession.isHasShownPbbUpsell = false
        mSession.pbbUpsellCouponsShownList.clear()
        mSession.couponLine = null
        // Loyalty members first wait for an updated loyalty fetch, whose result reaches
        // handlePizzaTrackerStatus with the same status and tips and then opens the tracker.
        // Everyone else goes straight to the tracker.
        val customerManager = DominosSDK.getManagerFactory().getCustomerManager(mSession)
        if (customerManager.isCustomerEnrolledInLoyalty) {
            fetchUpdatedCustomerLoyalty(orderStatus, refundableTips)
            mViewModel.clearLoyaltyCoupons(mSession)
        } else {
            startPizzaTrackerActivity(orderStatus, refundableTips)
        }
    }

    /**
     * Reports the order to the attribution library only when an attribution token is stored.
     */
    private fun trackButtonOrder() {
        if (StringUtil.isNotBlank(ccpaGetButtonMerchantAttributionToken(this))) {
            val orderData = mSession.orderData
            val amountsBreakdown = orderData.amountsBreakdown
            val orderId = orderData.orderId
            val deliveryPrice = amountsBreakdown.deliveryFee
            val subtotal = amountsBreakdown.foodAndBeverage
            ccpaButtonMerchantTrackOrder(this, com.usebutton.merchant.Order(), null)
        }
    }

    private fun fetchUpdatedCustomerLoyalty(orderStatus: PlaceOrderErrorCode, tips: Double) {
        showLoading()
        mViewModel.fetchUpdatedCustomerLoyalty(mSession, orderStatus, tips)
    }

    /**
     * Session payments are cleared only when the order was priced and a gift card was applied.
     */
    private fun clearGiftCards() {
        if (mSession.orderData.amountsBreakdown != null && mGiftCardHelper.isGiftCardApplied) {
            mSession.payments.clear()
        }
    }

    /**
     * Stops the credit card timeout before the anonymous payment is cleared.
     */
    private fun clearAnonymousPayment() {
        CreditCardTimeoutHelper.stop()
        mPaymentHelper.clearAnonymousPayment()
    }

    /**
     * Builds the tracker data from the session and only then clears it, so every read of orderData
     * and mSession must come before clearSessionAfterOrderPlaced. The order is rebuilt from the
     * session and given the store order ID, times, wait and GUID from orderData, with default
     * options loaded for each product.
     */
    private fun startPizzaTrackerActivity(orderStatus: PlaceOrderErrorCode, tips: Double) {
        val orderData = mSession.orderData
        val customer = CustomerAgent.getCustomer(mSession)
        val trackerInfo = TrackerInfo(null, mSession.storeProfile.storeId, null, null).apply { phoneNumber = customer.phone; orderId = orderData.storeOrderID }
        trackerInfo.extension = customer.extension
        trackerInfo.serviceMethod = orderData.serviceMethod
        trackerInfo.pulseOrderGuid = orderData.pulseOrderGUID
        val order = OrderUtil.createOrderFromSessionForPlacing(mSession)
        order.storePlaceOrderTime = orderData.storePlaceOrderTime
        order.storeOrderID = orderData.storeOrderID
        order.estimatedWaitMinutes = orderData.estimatedWaitMinutes
        order.orderId = orderData.orderId
        // Only the first of the service method's names is sent.
        order.serviceMethod = orderData.serviceMethod.getNames()[0]
        order.pricePlaceLoyalty = mSession.loyaltyData.pricePlaceLoyalty
        for (orderProduct in order.products) {
            mMenuHelper.loadDefaultOptions(orderProduct)
        }
        // The refundable tip amount travels in overrideAmount.
        order.overrideAmount = tips
        order.pulseOrderGUID = orderData.pulseOrderGUID
        order.placeOrderTime = orderData.placeOrderTime
        val showDriverSafety = mViewModel.showDriverSafety.value != null && mViewModel.showDriverSafety.value!!
        // Either loyalty warning code tells the tracker that the loyalty part failed; NO_FAILURE
        // and other warnings give false.
        val isLoyaltyError = orderStatus === PlaceOrderErrorCode.UNABLE_TO_PROCESS_LOYALTY || orderStatus === PlaceOrderErrorCode.UNABLE_TO_PROCESS_LOYALTY_AT_THIS_TIME
        val isPiePassOrderSuccess = MetaDataUtil.isPiePassPickupOrder(orderData.metaData)
        // The fourth argument is true when no cash payment existed, as captured in makePlaceOrder.
        val placeOrderData = PlaceOrderTrackerInfo(
            order, isLoyaltyError, orderData.isEasyOrder, !mIsCashPaymentExists,
            if (mActivationCampaign != null) mActivationCampaign!!.tracker else null,
            showDriverSafety, mIsContactless,
            mSession.orderData.serviceMethod === ServiceMethod.CARSIDE,
            orderData.isDriveThruCarryoutOrder, mSession.dcdAutoCheckInOptedIn,
            CouponUtil.isCarryOutTipsCouponApplied(mSession, false), isPiePassOrderSuccess
        )
        com.bralenor.android.sdk.common.OrderUtil.clearSessionAfterOrderPlaced(mSession)
        // Anonymous customers who chose to create an account later go to the delayed account
        // screen with the tracker data; everyone else opens the tracker directly. In both cases
        // the flag is then reset and checkout finishes.
        if (isCreateProfileAndEnrollInLoyaltyLater()) {
            DelayedAccountCreationActivity.openActivity(
                this,
                DelayedPlaceOrderInfoForTracker(trackerInfo, placeOrderData, mSession.storeProfile)
            )
        } else {
            val trackActivityIntent = TrackerActivity.IntentBuilder(this, trackerInfo)
                .putPlaceOrderData(placeOrderData)
                .putStoreProfile(mSession.storeProfile)
                .build()
            startActivity(trackActivityIntent)
        }
        mSession.signLaterLoyaltyAccountCreation = false
        finish()
    }

    /**
     * Shared failure path for pricing and placement. When the DTO holds a coupon-line failure with
     * one of five handled codes, a specific alert is shown and the method returns. Every other
     * case, including a null DTO, ends in the generic checkout-failed alert; its positive button
     * calls the store and its neutral button retries.
     */
    private fun onPlaceOrderRequestFail(pricePlaceOrderDTO: PricePlaceOrderDTO?) {
        if (pricePlaceOrderDTO != null) {
            val priceOrderFailureCoupon: PlaceOrderCouponFailure? = mOrderHelper.getPriceOrderFailureCouponLine(pricePlaceOrderDTO.order)
            if (priceOrderFailureCoupon != null) {
                when (priceOrderFailureCoupon.priceOrderErrorCode) {
                    PriceOrderErrorCode.PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION -> {
                        // The analytics label depends on whether the coupon code contains "cobb"
                        // in any case. The alert is the same either way, and this case leaves the
                        // coupon in the cart.
                        if (StringUtil.containsIgnoreCase(priceOrderFailureCoupon.couponLine.couponCode, "cobb")) {
                            Analytics.trackAlert("Checkout", "COBB Redeem Error \u2013 Invalid Email")
                        } else {
                            Analytics.trackError("Checkout", PriceOrderErrorCode.PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION.name)
                        }
                        showAlert(AlertType.PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION)
                        return
                    }

                    // The ineligible coupon is removed, and the alert's neutral button reprices
                    // without it.
                    PriceOrderErrorCode.COUPON_INELIGIBLE_FOR_APP_BOOST -> {
                        Analytics.trackError("Checkout", PriceOrderErrorCode.COUPON_INELIGIBLE_FOR_APP_BOOST.name)
                        mCartManager!!.removeCouponById(priceOrderFailureCoupon.couponLine.couponId)
                        showAlert(AlertType.COUPON_INELIGIBLE_FOR_APP_BOOST).setOnAlertDialogListener(this)
                        return
                    }

                    // This case and the next two remove the coupon and, on dismiss, clear prices
                    // and return to the cart. The three helpers they call do the same thing.
                    PriceOrderErrorCode.CAMPAIGN_ONLY_COUPON_UNAVAILABLE_FOR_CUSTOMER -> {
                        Analytics.trackAlert("Checkout", "Not In Campaign")
                        mCartManager!!.removeCouponById(priceOrderFailureCoupon.couponLine.couponId)
                        showAlert(AlertType.CAMPAIGN_ONLY_COUPON_UNAVAILABLE_FOR_CUSTOMER)
                            .setDismissListener { clearPricesReturnToCart() }
                        return
                    }

                    PriceOrderErrorCode.USAGE_COUNT_VIOLATION -> {
                        mCartManager!!.removeCouponById(priceOrderFailureCoupon.couponLine.couponId)
                        showAlert(AlertType.COUPON_USAGE_VIOLATION).setDismissListener {
                            clearPricesReturnToCartOnFailure()
                        }
                        return
                    }

                    PriceOrderErrorCode.COUPON_IS_NOT_EFFECTIVE_OR_EXPIRED -> {
                        mCartManager!!.removeCouponById(priceOrderFailureCoupon.couponLine.couponId)
                        showAlert(AlertType.COUPON_NOT_AVAILABLE).setDismissListener {
                            clearPricesReturnToCartAfterRequest()
                        }
                        return
                    }

                    else -> {
                    }
                }
            }
        }
        Analytics.trackError("Checkout", "Checkout Failed")
        showAlert(AlertType.CHECKOUT_FAIL_ALERT).setOnAlertDialogListener(this)
    }

    /**
     * Saves the failed response into the session, then makes sure a breakdown exists. If a failure
     * carries no breakdown after an earlier success priced at 24.99, that snapshot is restored.
     * With no snapshot but amounts present, a new breakdown holds only the customer total. With
     * neither, prices are cleared and checkout closes.
     */
    private fun persistOrderAfterFailure(pricePlaceOrderDTO: PricePlaceOrderDTO) {
        OrderUtil.persistPricedOrderInSession(session, pricePlaceOrderDTO)
        if (pricePlaceOrderDTO.order.amountsBreakdown == null) {
            if (mPriceAmountsBreakdown != null) {
                // using last success pricing
                session.orderData.amountsBreakdown = mPriceAmountsBreakdown
            } else if (pricePlaceOrderDTO.order.amounts == null) {
                mOrderHelper.clearPrices()
                finish()
            } else {
                val breakdown = AmountsBreakdown()
                breakdown.total = pricePlaceOrderDTO.order.amounts.customer
                session.orderData.amountsBreakdown = breakdown
            }
        }
    }

    /**
     * Handles one non-mitigation price warning. Only the loyalty code and the two future-time
     * codes show alerts; the rest are ignored.
     */
    private fun onPriceWarning(pricePlaceOrderDTO: PricePlaceOrderDTO, errorCode: PriceOrderErrorCode) {
        when (errorCode) {
            PriceOrderErrorCode.UNABLE_TO_PROCESS_LOYALTY -> {
                Analytics.trackError("Checkout", "Failed to place order loyalty")
                showAlert(AlertType.LOYALTY_PRICE_OR_PLACE_ORDER_FAIL)
            }

            PriceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_DELIVERY -> {
                Analytics.trackAlert("Checkout", "Store is closed for future order delivery")
                showAlert(AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_DELIVERY)
            }

            PriceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_CARRYOUT -> {
                Analytics.trackAlert("Checkout", "Store is closed for future order carryout")
                showAlert(AlertType.YOUR_STORE_CLOSED_FOR_FUTURE_TIME_CARRYOUT)
            }

            else -> {
            }
        }
    }

    /**
     * Devices without telephony get the store number in an alert instead of a call.
     */
    private fun callStore() {
        val storeNumber = mSession.storeProfile.phoneNumber
        if (!DeviceCapabilities.hasTelephonyCapabilities(this)) {
            showAlert(AlertType.STORE_PHONE_INFO, storeNumber)
            return
        }
        checkPermissionAndMakeStoreCall(storeNumber)
    }

    /**
     * Runs on each post-resume. When the helper flags a removed anonymous payment, the flag is
     * cleared first so it is handled once, and the payment list is refreshed. Unless the screen is
     * changing because of navigation, tips are then re-targeted in this priority: gift card when
     * it covers the total, the store accepts gift-card tips and the remote flag is on; else credit
     * card; else PayPal; else null.
     */
    private fun checkRemovedPayment() {
        if (mPaymentHelper.isAnonymousPaymentRemoved) {
            mPaymentHelper.isAnonymousPaymentRemoved = false
            getResultTargetFragment()!!.refreshAnonymousPayments()
            if (!mTransitionDueNavigation) {
                LogUtil.d(TAG, "CreditCard timeout dialog")
                onPaymentsUpdatedHandleForTips(
                    if (mGiftCardHelper.isGiftCardApplied && mGiftCardHelper.isGiftCardCoversTotalAmount &&
                        GiftCardUtil.isGiftCardTipsAcceptable(mSession.storeProfile.tipPaymentTypes) &&
                        Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATUER_GIFTCARD_TIP)
                    ) PaymentType.GIFT_CARD
                    else if (mPaymentHelper.selectedPayment is CreditCardPayment) PaymentType.CREDIT_CARD
                    else if (mPaymentHelper.selectedPayment is PayPalPayment) PaymentType.PAY_PAL
                    else null
                )
            }
        }
    }

    /**
     * The saved card count is reported only for signed-in customers, as 0 when the list is null.
     */
    private fun trackPageView() {
        val builder = Analytics.Builder("Checkout", "/checkout")
            .userStatus(AnalyticsUtil.getLoggedInStatus(mSession))
        AnalyticsUtil.getLowAndHighWaitingTime(builder, mSession.orderData.estimatedWaitMinutes, OrderUtil.isDeliveryHotspotOrder(mSession))
        val customer = CustomerAgent.getCustomer(mSession)
        if (customer is AuthorizedCustomer) {
            val creditCardList = customer.creditCardList
            builder.custom("saved_credit_cards", "Saved Credit Card - " + (creditCardList?.size ?: 0))
        }
        Analytics.trackPageView(builder.build())
    }

    /**
     * Anonymous customers get a new sign-in banner added to the container; profiled customers get
     * the container hidden.
     */
    private fun showSignInView() {
        if (!CustomerUtil.isProfiledCustomer(mSession)) {
            val signInView = SignInView(this)
            signInView.setMessage(getString(R.string.checkout_sign_in_title))
            signInView.setSignInClickListener(this)

            mSignInContainer!!.addView(signInView)
            mSignInContainer!!.visibility = View.VISIBLE
        } else {
            mSignInContainer!!.visibility = View.GONE
        }
    }

    /**
     * Tracks the tap and opens the login screen; the result arrives in onLoginResult.
     */
    override fun onSignInClicked() {
        Analytics.trackEvent(
            Analytics.Builder("Checkout", "Sign In", "Tap")
                .group("Checkout")
                .subgroup("Sign-in Click")
                .build()
        )
        navigateToUserLoginForResult()
    }

    /**
     * Result of loadStoreProfileToCheckPayments. A null profile falls back to the generic failure
     * alert. Otherwise the new profile replaces the session's, the payment fragment is re-attached
     * and a generic pulse error alert is shown.
     */
    private fun handleStoreProfile(storeProfile: StoreProfile?) {
        hideLoading()
        if (storeProfile == null) {
            onPlaceOrderRequestFail(null)
        } else {
            mSession.storeProfile = storeProfile
            getResultTargetFragment()!!.reAttachPaymentFragment()
            showAlert(AlertType.ORDER_GENERIC_PULSE_ERROR)
        }
    }

    /**
     * True only for an anonymous customer whose checkout fragment is attached and who set
     * signLaterLoyaltyAccountCreation.
     */
    private fun isCreateProfileAndEnrollInLoyaltyLater(): Boolean {
        if (CustomerUtil.isProfiledCustomer(mSession)) {
            return false
        }
        val anonymousFragment = supportFragmentManager.findFragmentByTag("AnonymousCheckoutFragment") as AnonymousCheckoutFragment? ?: return false
        return mSession.signLaterLoyaltyAccountCreation
    }

    /**
     * Shown under TAG_LOGIN_DIALOG_FRAGMENT so onAfterViews can reattach the listener after
     * recreation.
     */
    private fun showUserLoginDialog(listener: LoginDialogFragment.OnActionListener) {
        val customer: Customer = CustomerAgent.getCustomer(mSession)
        val loginDialog = LoginDialogFragment.newInstance(customer.firstName, getString(R.string.dialog_message_login_expired), true, false, listener)
        loginDialog.show(this.supportFragmentManager, TAG_LOGIN_DIALOG_FRAGMENT)
    }

    override fun onDestroy() {
        onActivityExit()
        super.onDestroy()
    }

    /**
     * Runs from both finish() and onDestroy(), so one exit can run it twice. It saves the
     * anonymous form data, resets the Braintree selection and keeps the selected payment only if
     * it is Cash App. The isInitialized check covers destruction before onAfterViews created the
     * helper.
     */
    private fun onActivityExit() {
        persistAnonymousCustomerInformation()
        if (::mPaymentHelper.isInitialized) {
            mSession.setSelectedBraintreePayment(BraintreePaymentType.NONE)
            // Persist cash app pref only.
            if (mPaymentHelper.selectedPayment !is CashAppPayment) {
                mPaymentHelper.selectedPayment = null
            }
        }
    }

    override fun finish() {
        onActivityExit()
        super.finish()
    }

    private fun persistAnonymousCustomerInformation() {
        if (!CustomerUtil.isProfiledCustomer(mSession)) {
            val anonymousCheckoutFragment = supportFragmentManager.findFragmentByTag("AnonymousCheckoutFragment") as AnonymousCheckoutFragment?
            anonymousCheckoutFragment?.persistCustomerInformation()
        }
    }

    override fun onPaymentsUpdatedHandleForTips(tipType: PaymentType?) {
        getResultTargetFragment()!!.handlePaymentsChangesForTips(tipType)
    }

    override fun onGiftCardUpdated() {
        showOrderInfo(false)
    }

    /**
     * Turns on loyalty pricing for the signed-in customer and defers the default-payment check to
     * a later main-thread message.
     */
    override fun onUserSignedIn() {
        val loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(mSession)
        loyaltyManager.setUpPricePlaceLoyalty()
        Handler(Looper.getMainLooper()).post { handleDefaultPreviousPaymentAB() }
    }

    override fun onUserSignedOut() {
        finish()
    }

    /**
     * Adds a targeted-promotion product built from the variant code, vibrates, and adds the coupon
     * by promo code. It then registers a hidden coupon definition in couponMap under the same
     * promo code, with one product group of three eligible product codes and a required quantity
     * of 0, and reprices. The product is kept in mTargetedPromotionProduct for later removal.
     */
    override fun addProductAndCouponToOrder(itemProduct: String?, promoCode: String?) {
        mTargetedPromotionProduct = mMenuHelper.createProductLineFromVariantCode(itemProduct)
        mSession.orderProducts.add(mTargetedPromotionProduct)
        vibratePhone(mSession)
        val orderCoupon = OrderCoupon()
        orderCoupon.couponCode = promoCode
        mCartManager!!.addCoupon(orderCoupon)

        val coupon = Coupon()
        coupon.code = "8137"
        val couponProductGroup = CouponProductGroup()
        couponProductGroup.requiredQty = 0
        var eligibleProductIds: MutableList<String?> = ArrayList<String?>()
        eligibleProductIds.add("B8PCGT")
        eligibleProductIds.add("B8PCCT")
        eligibleProductIds.add("B8PCPT")
        couponProductGroup.productCodes = eligibleProductIds
        var couponProductGroups: MutableList<CouponProductGroup> = ArrayList<CouponProductGroup>()
        couponProductGroups.add(couponProductGroup)
        coupon.productGroups = couponProductGroups
        var tags = CouponTags()
        tags.isHidden = true
        coupon.tags = tags
        mSession.couponMap.put(promoCode, coupon)

        mViewModel.priceOrder(mSession)
    }

    /**
     * Removes what addProductAndCouponToOrder added: the product is matched by variant code
     * ignoring case and the coupon by exact promo code. If several match, the last ID found is
     * removed; -1 means no match, so nothing is removed. The order is repriced in every case.
     */
    override fun removeHoldoutProductAndCouponFromOrder() {
        var productIdPromotionProduct = -1
        for (promotionProduct in mSession.orderProducts) {
            if (StringUtil.equalsIgnoreCase(promotionProduct.variantCode, mTargetedPromotionProduct.variantCode)) {
                productIdPromotionProduct = promotionProduct.productId
            }
        }
        if (productIdPromotionProduct > -1) {
            mCartManager!!.removeProductById(productIdPromotionProduct)
        }

        var couponIdPromotionCoupon = -1
        for (promotionCoupon in mSession.orderCoupons) {
            if (promotionCoupon.couponCode.equals(mSession.targetedPromotion.promoCode)) {
                couponIdPromotionCoupon = promotionCoupon.couponId
            }
        }
        if (couponIdPromotionCoupon > -1) {
            mCartManager!!.removeCouponById(couponIdPromotionCoupon)
        }
        mViewModel.priceOrder(mSession)
    }

    /**
     * Returns the fragment currently in the checkout container, whichever tag it has. Most callers
     * use !! and expect one to be attached.
     */
    private fun getResultTargetFragment(): CheckoutFragment? {
        return supportFragmentManager.findFragmentById(R.id.fragment_checkout_activity) as CheckoutFragment?
    }

    /**
     * Adds the profiled or anonymous checkout fragment if it is not attached yet.
     */
    private fun showCheckoutFragment() {
        // Nothing is replaced if a fragment of the right kind is already attached, for example
        // after recreation.
        if (CustomerUtil.isProfiledCustomer(mSession)) {
            if (supportFragmentManager
                    .findFragmentByTag("ProfiledCheckoutFragment") as ProfiledCheckoutFragment? == null
            ) {
                val profiledfragment = ProfiledCheckoutFragment.newInstance()
                replaceCheckoutFragment(
                    profiledfragment,
                    "ProfiledCheckoutFragment"
                )
            }
        } else {
            if (supportFragmentManager
                    .findFragmentByTag("AnonymousCheckoutFragment") as AnonymousCheckoutFragment? == null
            ) {
                val anonymousfragment = AnonymousCheckoutFragment.newInstance()
                replaceCheckoutFragment(
                    anonymousfragment,
                    "AnonymousCheckoutFragment"
                )
            }
        }
    }

    /**
     * it removes the existing payment fragment first and then replace the new checkout fragment.
     */
    private fun replaceCheckoutFragment(fragment: CheckoutFragment, tag: String) {
        // executePendingTransactions runs the commit at once, so getResultTargetFragment and tag
        // lookups see the new fragment as soon as this returns. Callers such as
        // handleCheckoutAfterSignIn rely on that.
        var resultTargetFragment = getResultTargetFragment()
        if (resultTargetFragment != null) {
            resultTargetFragment.removePaymentFragment()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_checkout_activity, fragment, tag)
        transaction.commit()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * show order total and different buttons on checkout page.
     */
    private fun showOrderInfo(isFirstTime: Boolean) {
        // On the first call the view stays unbound while no breakdown exists.
        if (isFirstTime && mSession.orderData.amountsBreakdown == null) {
            return
        }
        mCheckoutOrderInfoView!!.bindOrderInfo(
            mSession,
            intent.getStringExtra(EXTRA_UPSELL_INFO)
        )
        // With a gift card applied, the balance line shows the amount remaining after gift cards
        // and the gift card total.
        if (mGiftCardHelper.isGiftCardApplied) {
            val giftCardManager = DominosSDK.getManagerFactory().getGiftCardManager(mSession)
            mCheckoutOrderInfoView!!.setBalanceDueView(
                getString(
                    R.string.balance_due,
                    FormatUtil.formatPrice(giftCardManager.remainingOrderBalanceAfterGiftCards),
                    FormatUtil.formatPrice(giftCardManager.totalAmountOfGiftCards)
                )
            )
        } else {
            mCheckoutOrderInfoView!!.hideBalanceDueView()
        }

        //show minimum delivery error
        val minimumDeliveryErrorView = findViewById<TextView>(R.id.tv_minimum_delivery_error)
        val minimumDeliveryActionView = findViewById<TextView>(R.id.tv_add_minimum_delivery_amount)
        val minimumDeliveryClickableView = findViewById<TextView>(R.id.tv_add_minimum_delivery_amount_message)
        // Checks the minimum delivery amount, but only when the remote flag is on and no coupon
        // waives the minimum. Example: a minimum of 15.00 and a total of 11.50 give a difference
        // of 3.50. For a delivery or hotspot order, the message then shows both amounts, tapping
        // it returns to the menu, and the checkout button is disabled.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_MINIMUM_DELIVERY_ERROR) && !CouponUtil.isMinDelieveryAmountWaived(mSession)) {
            val serviceMethod = mSession.orderData.serviceMethod
            val difference = mSession.storeProfile.minimumDeliveryOrderAmount - mSession.orderData.amountsBreakdown.total
            if ((serviceMethod == ServiceMethod.DELIVERY || serviceMethod == ServiceMethod.HOTSPOT) && difference > 0.0) {
                val minimumDeliveryMessage = getString(
                    R.string.checkout_add_more_error, FormatUtil.convertDoubleToDollarString(difference),
                    FormatUtil.convertDoubleToDollarString(mSession.storeProfile.minimumDeliveryOrderAmount)
                )
                val listener = View.OnClickListener { view -> onOrderInfoMenuClicked(view) }
                minimumDeliveryErrorView.visibility = View.VISIBLE
                minimumDeliveryActionView.visibility = View.VISIBLE
                minimumDeliveryClickableView.visibility = View.VISIBLE
                minimumDeliveryActionView.setText(Html.fromHtml(getString(R.string.checkout_add_more_error_to_complete), Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
                minimumDeliveryClickableView.setText(Html.fromHtml(minimumDeliveryMessage, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
                minimumDeliveryClickableView.setOnClickListener(listener)
                minimumDeliveryActionView.setOnClickListener(listener)
                mCheckoutButton!!.isEnabled = false

            } else {
                minimumDeliveryErrorView.visibility = View.GONE
                minimumDeliveryClickableView.visibility = View.GONE
            }
        }
    }

    /**
     * Back press clears the session's priced breakdown and reports true to onBackPresOverride; the
     * snapshot in mPriceAmountsBreakdown is unaffected.
     */
    private fun handleOnBackPress(): Boolean {
        mSession.orderData.amountsBreakdown = null
        return true
    }

    /**
     * Enrollment reuses the signed-in flow and rebinds the totals at once.
     */
    override fun onLoyaltyCustomerEnrolled() {
        onUserSignedIn()
        showOrderInfo(false)
    }

    /**
     * Result of the default-previous-payment test. Any status other than IN_PROGRESS, success or
     * failure alike, continues with handleCheckoutAfterSignIn.
     */
    private fun handleAfterSignInLoadingStatus(loadingDataStatus: LoadingDataStatus) {
        if (loadingDataStatus == LoadingDataStatus.IN_PROGRESS) {
            showLoading()
            return
        }
        hideLoading()
        handleCheckoutAfterSignIn()
    }

    /**
     * Attaches the outcome handlers and executes the response. A duplicate order counts as a
     * success in either failure callback, and warnings also count as success but pass their code
     * on to the tracker. Real failures persist the returned order before any error is shown.
     */
    private fun handleOrderPlacedResult(response: Response<PlaceOrderCallback>, placeOrderTime: Long) {
        response.setCallback(object : PlaceOrderCallback {
            override fun onOrderPlaced() {
                LogUtil.d(TAG, "Place Order: Success")
                processOnOrderSuccess(PlaceOrderErrorCode.NO_FAILURE, placeOrderTime)
            }

            override fun onOrderPlaceFailure(errorCode: PlaceOrderErrorCode, pricePlaceOrderDTO: PricePlaceOrderDTO) {
                if (com.bralenor.android.sdk.common.OrderUtil.isDuplicateOrder(pricePlaceOrderDTO.order.statusItems)) {
                    processDuplicateOrder(placeOrderTime, pricePlaceOrderDTO)
                    return
                }
                LogUtil.d(TAG, "Place Order: Failure")
                Analytics.trackFirebaseEvent(
                    Analytics.Builder("Firebase")
                        .eventName("place_order_failure")
                        .custom("error_code", errorCode.name)
                        .build()
                )
                persistOrderAfterFailure(pricePlaceOrderDTO)
                onOrderPlacementError(errorCode, pricePlaceOrderDTO)
            }

            override fun onOrderPlaceWarning(errorCode: PlaceOrderErrorCode, pricePlaceOrderDTO: PricePlaceOrderDTO) {
                LogUtil.d(TAG, "Place Order: Warning")
                // as far as we are concerned this is still a successful order
                processOnOrderSuccess(errorCode, placeOrderTime)
            }

            // A gateway failure persists the nested order request and logs the transaction status
            // as both an analytics event and a Firebase event. It then shows the generic failure
            // alert.
            override fun onPaymentGetawayFailure(pulseDTO: BraintreePaymentsPlaceOrderDTO) {
                if (com.bralenor.android.sdk.common.OrderUtil.isDuplicateOrder(pulseDTO)) {
                    processDuplicateOrder(placeOrderTime, pulseDTO.orderRequestDTO)
                    return
                }
                persistOrderAfterFailure(pulseDTO.orderRequestDTO)
                Analytics.trackEvent(
                    Analytics.Builder()
                        .pageName("Checkout")
                        .eventName(pulseDTO.transactionStatus)
                        .eventCategory("Error")
                        .eventAction("None")
                        .eventLabel("Pop up")
                        .build()
                )
                Analytics.trackFirebaseEvent(
                    Analytics.Builder("Firebase")
                        .eventName("place_order_failure")
                        .custom("error_code", pulseDTO.transactionStatus)
                        .build()
                )
                onPlaceOrderRequestFail(null)
            }

            override fun onUnauthorized(exception: Exception?) {
                showUserLoginDialog(mLoginDialogListener)
            }

            override fun onUnauthenticated(exception: Exception?) {
                showUserLoginDialog(mLoginDialogListener)
            }

            override fun onPlaceOrderRequestFailure() {
                LogUtil.d(TAG, "Place Order: Request Failure")
                onPlaceOrderRequestFail(null)
            }
        }).execute()
    }

    /**
     * Posted, so the gift card check runs in a later message, after onPriceSuccess has refreshed
     * payments.
     */
    private fun refreshAndValidateGiftCardAmount() {
        Handler().post { runRefreshAndValidateGiftCardAmount() }
    }

    /**
     * The first value is the place-order status and the second is the refundable tip amount.
     */
    private fun handlePizzaTrackerStatus(placeOrderTimeGiftCardAmount: Pair<PlaceOrderErrorCode, Double>) {
        hideLoading()
        startPizzaTrackerActivity(placeOrderTimeGiftCardAmount.first, placeOrderTimeGiftCardAmount.second)
    }

    override fun onCustomerSignOut() {
        finish()
    }

    /**
     * show login screen
     */
    private fun navigateToUserLoginForResult() {
        val activityIntent = Intent(this, LoginActivity::class.java)
        launchLogin.launch(activityIntent)
    }

    /**
     * Shows the hotspot card with wait time and hotspot details only for delivery hotspot orders.
     */
    private fun handleHotspotInfoView() {
        if (OrderUtil.isDeliveryHotspotOrder(mSession)) {
            val checkoutHotspotInfoView = getViewById(R.id.checkout_hotspot_info_view) as CheckoutHotspotInfoView
            checkoutHotspotInfoView.visibility = View.VISIBLE
            val orderData = mSession.orderData
            checkoutHotspotInfoView.bindView(orderData.estimatedWaitMinutes, orderData.deliveryHotspot)
        }
    }

    /**
     * Animates the order info background from the first parsed color to white over 1500 ms.
     * ArgbEvaluator interpolates each color channel; ofInt on its own would interpolate the packed
     * integers directly.
     */
    private fun startFlashAnimation() {
        mShowAnimation = true
        val colorFrom = Color.parseColor("#B4DEB4")
        val colorTo = Color.parseColor("#ffffff")
        val colorAnimation = ObjectAnimator.ofInt(mCheckoutOrderInfoView, "backgroundColor", colorFrom, colorTo)
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.setInterpolator(AccelerateInterpolator())
        colorAnimation.duration = 1500
        colorAnimation.start()
    }

    /**
     * The flash runs once per activity instance, on the first price response, and only when upsell
     * JSON was passed in.
     */
    private fun handlePriceOrderResponse(priceOrderResponse: Response<PriceOrderCallback>) {
        if (!mShowAnimation && intent.getStringExtra(EXTRA_UPSELL_INFO) != null) {
            startFlashAnimation()
        }
        priceOrderResponse.setCallback(object : PriceOrderCallback {
            // Each success rebinds the totals, snapshots the breakdown and resets holdouts with a
            // zero tip. It then re-targets tips, refreshes payments and posts the gift card check.
            override fun onPriceSuccess() {
                showOrderInfo(false)
                keepAmountsBreakdown()
                getResultTargetFragment()!!.updateBreadTwistAndHoldouts(0.0)
                onPaymentsUpdatedHandleForTips(null)
                getResultTargetFragment()!!.refreshPayments()
                refreshAndValidateGiftCardAmount()
            }

            // MITIGATION_REQUIRED sets the CVV flag and may show loyalty verification; if it is
            // the only warning, the response is also treated as a success. Example:
            // [MITIGATION_REQUIRED] refreshes totals and payments. [MITIGATION_REQUIRED,
            // FUTURE_TIME_STORE_CLOSED_DELIVERY] shows the closed-store alert and skips the
            // success refresh.
            override fun onPriceWarning(warningDataList: MutableList<PriceOrderErrorCode>, pricePlaceOrderDTO: PricePlaceOrderDTO) {
                for (warningData in warningDataList) {
                    if (warningData == PriceOrderErrorCode.MITIGATION_REQUIRED) {
                        mViewModel.isCvvMitigationRequired = com.bralenor.android.sdk.common.OrderUtil.containsMitigationCvv(pricePlaceOrderDTO.mitigations)
                        showLoyaltyVerification(com.bralenor.android.sdk.common.OrderUtil.containsMitigationLoyalty(pricePlaceOrderDTO.mitigations))
                        if (warningDataList.size == 1) {
                            onPriceSuccess()
                        }
                    } else {
                        this@CheckoutActivity.onPriceWarning(pricePlaceOrderDTO, warningData)
                    }
                }
            }

            // A future-time error opens the timing dialog. A closed carside service shows an alert
            // that switches the order to carryout. Every other code goes through the coupon-aware
            // failure path.
            override fun onPriceFailure(errorCode: PriceOrderErrorCode, pricePlaceOrderDTO: PricePlaceOrderDTO?) {
                if (errorCode == PriceOrderErrorCode.FUTURE_TIME_ERROR) {
                    showTimingCheckDialog()
                } else {
                    if (errorCode == PriceOrderErrorCode.STORE_CLOSED_FOR_CAR_SIDE) {
                        Analytics.trackAlert("Checkout", "DCD No Longer Available Pop Up")
                        showAlert(AlertType.STORE_CLOSED_FOR_CAR_SIDE)
                            .setOnAlertDialogListener(this@CheckoutActivity)
                    } else {
                        onPlaceOrderRequestFail(pricePlaceOrderDTO)
                    }
                }
            }

            override fun onPriceRequestFailure() {
                onPlaceOrderRequestFail(null)
            }
        }).execute()
    }

    /**
     * Copies the breakdown fields into a new object, so later changes to the session's breakdown
     * reference leave the snapshot in place; handleOnBackPress setting it to null is one such
     * change. Fields not listed here are not kept.
     */
    private fun keepAmountsBreakdown() {
        val source = session.orderData.amountsBreakdown
        if (source != null) {
            mPriceAmountsBreakdown = AmountsBreakdown()
            mPriceAmountsBreakdown!!.total = source.total
            mPriceAmountsBreakdown!!.deliveryFee = source.deliveryFee
            mPriceAmountsBreakdown!!.foodAndBeverage = source.foodAndBeverage
            mPriceAmountsBreakdown!!.tax = source.tax
            mPriceAmountsBreakdown!!.tax1 = source.tax1
            mPriceAmountsBreakdown!!.tax2 = source.tax2
            mPriceAmountsBreakdown!!.savings = source.savings
            mPriceAmountsBreakdown!!.bottle = source.bottle
            mPriceAmountsBreakdown!!.configurableOrderFees = source.configurableOrderFees
        }
    }

    /**
     * The dialog is shown only while isFragmentCommitAllowed is true.
     */
    private fun showTimingCheckDialog() {
        if (isFragmentCommitAllowed) {
            OrderTimingDialogFragment.show(this, null, null)
        }
    }

    /**
     * Customers with order history and no PayPal nonce run the default-payment test, whose status
     * reaches handleAfterSignInLoadingStatus. Everyone else continues at once. Both paths end in
     * handleCheckoutAfterSignIn.
     */
    private fun handleDefaultPreviousPaymentAB() {
        if (CustomerUtil.isCustomerWithOrderHistory(mSession) && mSession.payPalAccountNonce == null) {
            mViewModel.loadDefaultPreviousPaymentAbTest(mSession)
        } else {
            handleCheckoutAfterSignIn()
        }
    }

    override fun loadHoldoutCoupon(imageCode: String?) {
        mViewModel.loadHoldoutCoupon(imageCode, mSession)
    }

    /**
     * The negative button drops any wallet nonce, clears the selected payment and re-attaches the
     * payment fragment with a try-again observer.
     */
    override fun onSimpleAlertNegativeButtonClicked(alertType: AlertType?, data: Any?) {
        mViewModel.tryAgainBrainTreePayment(null)
        clearBraintreePaymentsNonce(true, true)
    }

    /**
     * Every neutral press first clears the wallet nonce, keeps the selection and asks the view
     * model to retry it. For a failed checkout, the order is retried at once only when the
     * selected payment is neither Venmo nor PayPal.
     */
    override fun onSimpleAlertNeutralButtonClicked(alertType: AlertType?, data: Any?) {
        launchNonceRefresh()
        when (alertType) {
            AlertType.CHECKOUT_FAIL_ALERT -> if (mPaymentHelper.selectedPayment !is VenmoPayment && mPaymentHelper.selectedPayment !is PayPalPayment) {
                onPlaceOrderButtonClicked()
            }

            AlertType.CVV_REQUIRED -> (getResultTargetFragment() as ProfiledCheckoutFragment).scrollToCvv()
            AlertType.COUPON_INELIGIBLE_FOR_APP_BOOST, AlertType.LOYALTY_VERIFICATION_ERROR -> {
                mViewModel.priceOrder(mSession)
            }

            AlertType.STORE_CLOSED_FOR_CAR_SIDE -> {
                com.bralenor.android.sdk.common.OrderUtil.switchToCarryoutFromDcd(mSession.orderData)
                mOrderHelper.clearPrices()
                finish()
            }

            else -> super.onSimpleAlertNeutralButtonClicked(alertType, data)
        }
    }

    /**
     * Finishes checkout before starting the menu with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private fun onOrderInfoMenuClicked(view: View) {
        val activityIntent = MenuActivity.getActivityIntent(this@CheckoutActivity)
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finish()
        startActivity(activityIntent)
    }

    /**
     * The positive button of the checkout-failed alert calls the store; every other alert goes to
     * the base class.
     */
    override fun onSimpleAlertPositiveButtonClicked(alertType: AlertType?, data: Any?) {
        if (alertType == AlertType.CHECKOUT_FAIL_ALERT) {
            callStore()
        } else {
            super.onSimpleAlertPositiveButtonClicked(alertType, data)
        }
    }

    override fun handleHomeButtonClicked(): Boolean {
        return false
    }

    override fun onPaymentPayAtStoreStateChanged(shouldHide: Boolean) {
    }

    /**
     * sync order balance
     *
     * @param tipAmount
     * @param isLessOrEqual
     */
    override fun onTipsAmountChanged(tipAmount: Double, isLessOrEqual: Boolean) {
        // The order info view shows the total with the tip, with isLessOrEqual passed through
        // unchanged, and the fragment's holdout section gets the same tip.
        mCheckoutOrderInfoView!!.bindOrderTotalWithTips(tipAmount, mSession, isLessOrEqual)
        getResultTargetFragment()!!.updateBreadTwistAndHoldouts(tipAmount)
    }

    /**
     * An invalid holdout tip shows the error, dims the button to half opacity and disables it; a
     * valid tip restores all three.
     */
    override fun onTipError(isHoldoutTipsInValid: Boolean) {
        if (isHoldoutTipsInValid) {
            mTipError!!.visibility = View.VISIBLE
            mCheckoutButton!!.alpha = 0.5f
        } else {
            mTipError!!.visibility = View.GONE
            mCheckoutButton!!.alpha = 1.0f
        }
        mCheckoutButton!!.isEnabled = !isHoldoutTipsInValid
    }

    /**
     * Stores the choice in the field and the session. A selected cash payment is unselected when
     * contactless is AVAILABLE on a delivery order that is not a hotspot, whether the box was
     * checked or cleared.
     */
    override fun onContactlessSelected(isContactless: Boolean) {
        mIsContactless = isContactless
        mSession.isContactlessDeliveryCheck = isContactless
        if (mPaymentHelper.selectedPayment is CashPayment &&
            mViewModel.contactlessType == ContactlessType.AVAILABLE &&
            mOrderHelper.serviceMethod == ServiceMethod.DELIVERY &&
            !OrderUtil.isDeliveryHotspotOrder(mSession)
        ) {
            getResultTargetFragment()!!.unSelectPayment()
        }
    }

    /**
     * Checks the removed-payment flag every time the activity resumes.
     */
    override fun onPostResume() {
        checkRemovedPayment()
        super.onPostResume()
    }

    /**
     * The page view is logged on every start, including returns from other screens.
     */
    override fun onStart() {
        super.onStart()
        trackPageView()
    }

    override fun onCellPhoneLegalInfoButtonClicked() {
        DucDialogFragment.show(
            supportFragmentManager,
            null,
            R.string.got_it,
            DucDialogFragment.DucDialogType.PHONE_LEGAL_INFO
        )
    }

    override fun onCustomerVehicleInfoButtonClicked() {
        DucDialogFragment.show(
            supportFragmentManager,
            R.string.drive_up_carryout_no,
            R.string.drive_up_carryout_yes,
            DucDialogFragment.DucDialogType.VEHICLE_INFO
        )
    }

    /**
     * Both dialog types log the same analytics event on Yes.
     */
    override fun onDucDialogYesPressed(ducDialogType: DucDialogFragment.DucDialogType) {
        if (ducDialogType == DucDialogFragment.DucDialogType.VEHICLE_INFO || ducDialogType == DucDialogFragment.DucDialogType.PHONE_LEGAL_INFO) {
            Analytics.trackEvent(
                Analytics.Builder()
                    .pageName("Checkout")
                    .eventName("Got It. Thanks")
                    .group("Drive Up Carryout")
                    .build()
            )
        }
    }

    override fun onDucDialogNoPressed(ducDialogType: DucDialogFragment.DucDialogType) {
    }

    override fun onDucDialogDismissed(ducDialogType: DucDialogFragment.DucDialogType) {
    }

    /**
     * Switches the order to carside and picks the tip payment type with the same priority as
     * checkRemovedPayment. It then hides the ADA box and rebinds the totals.
     */
    override fun onYesToSwitchToCarSideOption() {
        Analytics.trackEvent(Analytics.Builder("Checkout").custom("abtest_1", "DCD Selected").build())
        mSession.orderData.serviceMethod = ServiceMethod.CARSIDE
        var tipPaymentType: PaymentType? = null
        if (mGiftCardHelper.isGiftCardApplied && mGiftCardHelper.isGiftCardCoversTotalAmount &&
            GiftCardUtil.isGiftCardTipsAcceptable(mSession.storeProfile.tipPaymentTypes) && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATUER_GIFTCARD_TIP)
        ) {
            tipPaymentType = PaymentType.GIFT_CARD
        } else if (mPaymentHelper.selectedPayment is CreditCardPayment) {
            tipPaymentType = PaymentType.CREDIT_CARD
        } else if (mPaymentHelper.selectedPayment is PayPalPayment) {
            tipPaymentType = PaymentType.PAY_PAL
        }
        getCheckoutFragment()!!.handleDucSwitchTipsInput(tipPaymentType)
        getCheckoutFragment()!!.handleAdaCheckBox(false)
        showOrderInfo(false)
    }

    /**
     * Switches back through the SDK helper, then sets CARRYOUT explicitly; the tip input is reset
     * and the ADA box is shown.
     */
    override fun onNoToSwitchToCarSideOption() {
        com.bralenor.android.sdk.common.OrderUtil.switchToCarryoutFromDcd(mSession.orderData)
        getCheckoutFragment()!!.handleDucSwitchTipsInput(null)
        getCheckoutFragment()!!.handleAdaCheckBox(true)
        mSession.orderData.serviceMethod = ServiceMethod.CARRYOUT
        showOrderInfo(false)
    }

    override fun onDcdAutoCheckInOptIn(isOpted: Boolean) {
        mSession.dcdAutoCheckInOptedIn = isOpted
    }

    /**
     * Passes the customer info to the anonymous fragment when it is attached; otherwise the call
     * does nothing.
     */
    override fun updatedAnonymousCustomerInfo(name: String?, email: String?, phone: String?, extension: String?, isEmailOptIn: Boolean) {
        val anonymousCheckoutFragment = supportFragmentManager.findFragmentByTag("AnonymousCheckoutFragment") as AnonymousCheckoutFragment?
        if (anonymousCheckoutFragment != null) {
            anonymousCheckoutFragment.updateUserInformation(name, email, phone, extension, isEmailOptIn)
        }
    }

    /**
     * Opens the timing screen with the "mFetchStoreProfile" extra set to true.
     */
    override fun onLaterTimeSelected() {
        val intent = Intent(this, OrderTimingActivity::class.java)
        intent.putExtra("mFetchStoreProfile", true)
        startActivity(intent)
    }

    /**
     * Clears the future time and reruns the whole place-order flow, validation included.
     */
    override fun onNowSelected() {
        mOrderHelper.clearFutureOrderTime()
        onPlaceOrderButtonClicked()
    }

    /**
     * For future orders, the drive-up switch appears only after the store confirms availability
     * for that time, which arrives in handleCarsideLoadingStatus. With show false or the remote
     * flag off, the switch is hidden. For orders placed now, show is applied directly.
     */
    override fun showDucSwitch(show: Boolean) {
        if (getCheckoutFragment() == null) return
        if (StringUtil.isNotBlank(mSession.orderData.futureOrderTime)) {
            if (show && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE)) {
                mStoreServiceViewModel!!.loadFutureOrderAvailability(mSession.storeProfile.storeId, mSession.orderData.futureOrderTime)
            } else {
                getCheckoutFragment()!!.handleDucSwitchInput(false)
            }
        } else {
            getCheckoutFragment()!!.handleDucSwitchInput(show)
        }
    }

    override fun showAdaCheckBox(show: Boolean) {
        if (getCheckoutFragment() != null) {
            getCheckoutFragment()!!.handleAdaCheckBox(show)
        }
    }

    /**
     * Verification is shown only when pricing asks for it, the remote flag is on and the profiled
     * fragment is attached. The flag set here changes place-order error handling and metadata.
     */
    private fun showLoyaltyVerification(showLoyaltyVerification: Boolean) {
        if (showLoyaltyVerification && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_LOYALTY_VERIFICATION, true)) {
            val checkoutFragment = supportFragmentManager.findFragmentByTag("ProfiledCheckoutFragment") as ProfiledCheckoutFragment?
            if (checkoutFragment != null) {
                isLoyaltyVerificationShown = true
                Analytics.trackEvent(Analytics.Builder("Checkout").eventName("Loyalty Verification Needed").build())
                checkoutFragment.showLoyaltyVerification()
            }
        }
    }

    /**
     * A missing or blank promotion clears the session promotion and refreshes the view. Any other
     * promotion is checked against the store, and the answer arrives in
     * handleLoadStoreCouponCallback.
     */
    private fun checkIfStoreSupportsCoupon(targetedPromotion: TargetedPromotion?) {
        if (targetedPromotion == null || StringUtil.isBlank(targetedPromotion.promoCode)) {
            mSession.targetedPromotion = null
            getCheckoutFragment()!!.togglePromotionViewVisibility()
        } else {
            mViewModel.checkIfStoreSupportsCoupon(targetedPromotion, mSession)
        }
    }

    /**
     * The session keeps the targeted promotion only when the store returns a coupon; every failure
     * callback clears it. The promotion view is toggled after execute() returns.
     */
    private fun handleLoadStoreCouponCallback(responseAndTargetedPromotion: Pair<Response<LoadStoreCouponCallback>, TargetedPromotion?>) {
        responseAndTargetedPromotion.first.setCallback(object : LoadStoreCouponCallback {
            override fun onStoreCouponLoaded(coupon: Coupon?) {
                if (null != coupon) {
                    mSession.targetedPromotion = responseAndTargetedPromotion.second
                } else {
                    mSession.targetedPromotion = null
                }
            }

            override fun onCouponLoadFailed() {
                mSession.targetedPromotion = null
            }

            override fun onRequestFailure() {
                mSession.targetedPromotion = null
            }
        }).execute()
        getCheckoutFragment()!!.togglePromotionViewVisibility()
    }

    override fun onSessionTimedOut() {
        Analytics.trackError("Checkout", "Session Timed Out")
    }

    /**
     * Runs for every emitted value, whatever it is: it shows a toast and then runs the signed-in
     * flow.
     */
    private fun anonymousSignIn(signedIn: Boolean?) {
        showShortToast(getString(R.string.sign_in_success))
        onUserSignedIn()
    }

    /**
     * Showing the loader is immediate; hiding it is posted to the main looper and runs after the
     * current message.
     */
    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            Handler(Looper.getMainLooper()).post { hideLoading() }
        }
    }

    /**
     * Logs the collection result; failures are logged only when an error object is given.
     */
    private fun initializeKountDataCollection(sessionId: String) {
        com.kount.api.DataCollector.getInstance()
            .collectForSession(sessionId, object : com.kount.api.CompletionHandler {
                override fun completed(sessionId: String?) {
                    LogUtil.d("DataCollector", sessionId)
                }

                override fun failed(sessionId: String?, error: com.kount.api.CollectionError?) {
                    if (error != null) {
                        LogUtil.e("DataCollector", sessionId + ", Error: " + error.description)
                    }
                }
            })
    }

    /**
     * Shown only when the view model emits true after a login.
     */
    private fun showLoyaltyAutoEnrolledDialog(shouldShow: Boolean) {
        if (shouldShow) LoyaltyAutoEnrolledDialog.newInstance()
            .show(supportFragmentManager, "LoyaltyAutoEnrolledDialog")
    }

    private fun repriceOnFragmentResult(requestKey: String, result: Bundle) {
        mViewModel.priceOrder(mSession)
    }

    /**
     * A duplicate-order failure goes through the success path with NO_FAILURE; the DTO is not
     * read.
     */
    private fun processDuplicateOrder(placeOrderTime: Long, pricePlaceOrderDTO: PricePlaceOrderDTO) {
        LogUtil.d(TAG, "Place Order: Failure - Status: Duplicate Order - consider as success")
        processOnOrderSuccess(PlaceOrderErrorCode.NO_FAILURE, placeOrderTime)
    }

    private fun clearPricesReturnToCart() {
        mOrderHelper.clearPrices()
        orderCreatedNavigateToCart(false)
    }

    private fun clearPricesReturnToCartOnFailure() {
        mOrderHelper.clearPrices()
        orderCreatedNavigateToCart(false)
    }

    private fun clearPricesReturnToCartAfterRequest() {
        mOrderHelper.clearPrices()
        orderCreatedNavigateToCart(false)
    }

    /**
     * Clears the wallet nonce, keeps the selected payment and re-attaches the payment fragment
     * with a try-again observer. It then asks the view model to retry with that payment.
     */
    private fun launchNonceRefresh() {
        clearBraintreePaymentsNonce(false, true)
        mViewModel.tryAgainBrainTreePayment(mPaymentHelper.selectedPayment)
    }

    /*Clears Braintree payment nonces*/
    private fun clearBraintreePaymentsNonce(
        removeSelectedPayment: Boolean,
        addTryAgainObserver: Boolean
    ) {
        // The || short-circuits, so the checks stop at the first match in the order PayPal, Venmo,
        // Cash App, and any match also drops the device data. With no wallet payment selected,
        // nothing changes.
        if (clearPayPalNonce() || clearVenmoNonce() || clearCashAppPay()) {
            mSession.braintreeDeviceData = null
            if (removeSelectedPayment) {
                mPaymentHelper.selectedPayment = null
            }
            if (addTryAgainObserver) {
                getResultTargetFragment()!!.reAttachPaymentFragment()
                getResultTargetFragment()!!.addTryAgainObserver()
            }
        }
    }

    /**
     * Clears the Venmo nonce only if the session's selected payment is Venmo, and returns whether
     * it was.
     */
    private fun clearVenmoNonce(): Boolean {
        return if (mSession.selectedPayment is VenmoPayment) {
            mSession.venmoAccountNonce = null
            true
        } else false
    }

    private fun clearPayPalNonce(): Boolean {
        return if (mSession.selectedPayment is PayPalPayment) {
            mSession.payPalAccountNonce = null
            true
        } else false
    }

    /**
     * Cash App has no nonce: its selection is reset and replaced with the helper's Cash App
     * payment, and the method returns true.
     */
    private fun clearCashAppPay(): Boolean {
        return if (mSession.selectedPayment is CashAppPayment) {
            mSession.selectedPayment = null
            mSession.selectedPayment = mPaymentHelper.paymentAsCashApp
            true
        } else false
    }
}
