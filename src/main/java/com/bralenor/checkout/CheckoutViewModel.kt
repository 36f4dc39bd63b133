/*
 * Backs the checkout screen. Each public method runs one pricing, ordering, loyalty, coupon or
 * payment task, mostly in bgViewModelScope, and posts the outcome to a private MutableLiveData
 * that the screen reads through the matching property at the end of the class. Cash App Pay works
 * as a chain: beginCashAppCheckout starts an Afterpay checkout, keeps the result in
 * checkoutV3CashAppPay and creates a Cash App customer request. beginCashAppAuthorization then
 * hands off to Cash App, and the listener confirms the stored checkout on approval, once
 * registerCashAppListener has registered it. The loading flag is shared by pricing, payment
 * updates and the Cash App steps, and each path clears it at a different point.
 */
package com.bralenor.checkout

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.cash.paykit.core.CashAppPay
import app.cash.paykit.core.CashAppPayFactory
import app.cash.paykit.core.CashAppPayListener
import app.cash.paykit.core.CashAppPayState
import app.cash.paykit.core.models.sdk.CashAppPayCurrency
import app.cash.paykit.core.models.sdk.CashAppPayPaymentAction

import com.afterpay.android.Afterpay
import com.afterpay.android.model.CheckoutV3CashAppPay
import com.afterpay.android.model.CheckoutV3Item
import com.bralenor.MobileAppSession
import com.bralenor.SDKSetup
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.utils.ReCaptchaAction
import com.bralenor.analytics.recaptcha.getRecaptchaV3TokenIfAny
import com.bralenor.android.sdk.common.MetaDataUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.common.kt.model.Result
import com.bralenor.config.ConfigABTestKey
import com.bralenor.config.ConfigKey
import com.bralenor.contactless.ContactlessType
import com.bralenor.contactless.checkConditionAndGetContactlessData
import com.bralenor.contactless.dto.Contactless
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletPromoPresentationUseCase
import com.bralenor.digitalwallet.model.session.DigitalWalletSession
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode
import com.bralenor.ecommerce.order.exception.LoyaltyVerificationException
import com.bralenor.ecommerce.order.exception.RequestFailureException
import com.bralenor.ecommerce.order.exception.customer.UnauthorizedCustomerException
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback
import com.bralenor.ecommerce.order.manager.callback.PlaceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.afterpay.android.model.CheckoutV3Data
import com.bralenor.ecommerce.order.models.coupon.TargetedPromotion
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.order.DPZSource
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.CashAppPayment
import com.bralenor.ecommerce.order.models.payment.Payment
import com.bralenor.ecommerce.order.models.payment.PayPalPayment
import com.bralenor.ecommerce.order.models.payment.VenmoPayment
import com.bralenor.factory.Factory
import com.bralenor.helper.PreferenceProvider
import com.bralenor.loyalty.data.LoyaltyAutoEnrolledRepositoryImpl
import com.bralenor.loyalty.domain.LoyaltyAutoEnrolledUseCase
import com.bralenor.utils.BuildConfigUtil

import java.math.BigDecimal

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Background work runs in bgViewModelScope from BaseViewModel and reports through postValue. The
 * few methods that assign value directly must be called on the main thread, because LiveData
 * requires that for setValue.
 */
class CheckoutViewModel : BaseViewModel() {

    private val _placeOrderResponseLiveData = MutableLiveData<Response<PlaceOrderCallback>>()
    private val _priceOrderResponseLiveData = MutableLiveData<Response<PriceOrderCallback>>()
    /**
     * Shared loading flag. beginCashAppCheckout, priceOrder and updateLDPayment raise it. The Cash
     * App request, confirm, decline and error paths clear it, and so do priceOrder and non-Cash
     * App payment updates.
     */
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private val _showDriverSafety = MutableLiveData<Boolean>()
    private val _resendCodeLiveData = MutableLiveData<LoadingDataStatus>()
    /**
     * First is the error message, second whether the resend button should be hidden. It is set
     * only through postLoyaltyError.
     */
    private val _loyaltyError = MutableLiveData<Pair<String, Boolean>>()
    private val _holdoutCoupon = MutableLiveData<TargetedPromotion?>()
    /**
     * Pairs the store's coupon lookup response with the promotion that was checked, so the
     * observer knows which coupon the answer belongs to.
     */
    private val _storeSupportsCouponCheck = MutableLiveData<Pair<Response<LoadStoreCouponCallback>, TargetedPromotion?>>()
    /**
     * Carries the place-order error code and credit-card tip through the loyalty reload unchanged,
     * for the observer to use once the reload has finished.
     */
    private val _fetchUpdatedCustomerLoyalty = MutableLiveData<Pair<PlaceOrderErrorCode, Double>>()
    private val _loadStoreProfileToCheckPayments = MutableLiveData<StoreProfile?>()
    private val _enrollCustomerInLoyaltyStatus = MutableLiveData<Result<Response<CustomerLoyaltyEnrollCallback>>>()
    private val _anonymousUserSignIn = MutableLiveData<Boolean>()
    private val _loadAbTestDefaultPreviousPaymentLiveData = MutableLiveData<LoadingDataStatus>()
    private val _tryAgainBrainTreePayment = MutableLiveData<Payment?>()
    private val _showAutoEnrolledDialog = MutableLiveData<Boolean>()
    private val _cashAppTag = MutableLiveData<String>()
    private val _cashAppCardData = MutableLiveData<CheckoutV3Data>()
    private val _cashAppError = MutableLiveData<Boolean>()
    private val _cashAppDeclined = MutableLiveData<Boolean>()
    private val cashAppPay: CashAppPay

    /**
     * Afterpay checkout result saved by beginCashAppCheckout. confirmCheckoutWithAfterpay reads
     * its token, single-use card token and jwt, and does nothing while this is null.
     */
    private var checkoutV3CashAppPay: CheckoutV3CashAppPay? = null

    /**
     * Read by the screen and assigned only through loadContactlessData, together with contactless.
     */
    var contactlessType: ContactlessType? = null
        private set
    var contactless: Contactless? = null
        private set

    var isCvvMitigationRequired = false
    /**
     * Set to true before the opt-in request is sent, so a failed request is not retried by later
     * placeOrder calls on this instance.
     */
    private var emailOpted = false

    init {
        // BuildConfigUtil chooses between the production and sandbox Cash App Pay clients, and
        // both take the client id from the session's checkout configuration.
        // checkoutV3Configuration is a getter with no backing field, so it can be read here even
        // though it is declared further down.
        cashAppPay = if (BuildConfigUtil.shouldUseProdCashApp()) {
            CashAppPayFactory.create(checkoutV3Configuration?.environment?.payKitClientId.orEmpty())
        } else {
            CashAppPayFactory.createSandbox(checkoutV3Configuration?.environment?.payKitClientId.orEmpty())
        }
    }

    /**
     * The second argument is data.amount times 100, rounded to the nearest Int. For example, 12.5 becomes
     * 1250. Loading is cleared here, after the request is issued.
     */
    private fun createCashAppPayCustomerRequest(data: CheckoutV3CashAppPay) {
        // The redirect URI is where Cash App sends the user back to the app. The request's
        // progress arrives later through cashAppPayStateDidChange, not as a return value.
        cashAppPay.createCustomerRequest(
            CashAppPayPaymentAction.OneTimeAction(
                CashAppPayCurrency.USD,
                (data.amount * 100).roundToInt(),
                data.brandId
            ), "shopapp://redirect/pay"
        )
        _loadingLiveData.postValue(false)
    }

    /**
     * Receives every Cash App Pay state change after registerCashAppListener. It acts only on
     * Approved, Declined and ReadyToAuthorize.
     */
    private val cashAppPayListener = object : CashAppPayListener {
        override fun cashAppPayStateDidChange(newState: CashAppPayState) {
            when (newState) {
                is CashAppPayState.Approved -> {
                    val customerResponseData = newState.responseData
                    // Only the first grant is used. When grants is null the approval is ignored,
                    // and nothing is posted.
                    customerResponseData.grants?.get(0)?.let { grant ->
                        bgViewModelScope.launch {
                            // Confirmation is a suspend call, so it is launched in
                            // bgViewModelScope from this non-suspending callback.
                            confirmCheckoutWithAfterpay(
                                grant.id,
                                grant.customerId,
                                customerResponseData.customerProfile?.cashTag.toString()
                            )
                        }
                    }
                }

                is CashAppPayState.Declined -> {
                    // If CashAppTimeoutHelper has flagged a timeout, the decline only resets that
                    // flag. No alert, analytics event or loading change is posted.
                    if (CashAppTimeoutHelper.cashAppTimeout.value == true) {
                        CashAppTimeoutHelper.resetTimeOutState()
                    } else {
                        // Otherwise the screen gets the decline flag and loading is dropped. The
                        // decline is tracked in both analytics and Firebase.
                        _cashAppDeclined.postValue(true)
                        _loadingLiveData.postValue(false)
                        Analytics.trackEvent(
                            Analytics.Builder("Checkout")
                                .eventName("Cash App Declined alert").build()
                        )
                        FirebaseLogger.logEvent("cash_app_add_card_failed", null)
                    }
                }

                is CashAppPayState.ReadyToAuthorize -> {
                    // The polling state is only logged, and the UI is left unchanged.
                    FirebaseLogger.logEvent("cash_app_polling", null)
                }
                else -> {
                    // NO-OP
                }
            }
        }
    }

    /**
     * Confirms the Afterpay checkout using the grant id and customer id from Cash App together
     * with the tokens saved by beginCashAppCheckout. It returns without posting anything when
     * checkoutV3CashAppPay or the checkout configuration is null. The cashAppTag argument is only
     * forwarded to the screen on success.
     */
    internal suspend fun confirmCheckoutWithAfterpay(
        grantId: String,
        customerId: String,
        cashAppTag: String
    ) {
        checkoutV3CashAppPay?.let { data ->
            Afterpay.confirmCheckoutV3WithCashAppPay(
                grantId, customerId, data.token, data.singleUseCardToken, data.jwt,
                checkoutV3Configuration ?: return
            ).onSuccess { data ->
                if (CashAppTimeoutHelper.cashAppTimeout.value == true) {
                    CashAppTimeoutHelper.resetTimeOutState()
                } else {
                    _cashAppCardData.postValue(data)
                    _cashAppTag.postValue(cashAppTag)
                    _loadingLiveData.postValue(false)
                }
            }.onFailure {
                // Failures post the error flag and clear loading whether or not a timeout was
                // flagged.
                _cashAppError.postValue(true)
                FirebaseLogger.logEvent("cash_app_error", null)
                _loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * Read from the app manager's session on every access, so it follows any change to the
     * session's configuration.
     */
    private val checkoutV3Configuration
        get() = Factory.appManager.run {
            session.checkoutV3Configuration
        }

    /**
     * The Afterpay consumer carries only the customer's email, and orEmpty keeps a missing email
     * from being passed as null.
     */
    private fun createConsumer(session: MobileAppSession): com.afterpay.android.model.CheckoutV3Consumer =
        CustomerAgent.getCustomer(session).run {
            com.afterpay.android.model.CheckoutV3Consumer(this@run.email.orEmpty())
        }

    /**
     * Authorizes the request made in createCashAppPayCustomerRequest. Any exception from the SDK
     * becomes the error flag plus a Firebase event instead of propagating to the caller.
     */
    fun beginCashAppAuthorization() {
        try {
            cashAppPay.authorizeCustomerRequest()
        } catch (exception: Exception) {
            _cashAppError.postValue(true)
            FirebaseLogger.logEvent("cash_app_error", exception.message)
        }
    }

    /**
     * Sends the session's total and tax to Afterpay, with a zero second amount and an empty item
     * array. On success it saves the result and creates the Cash App customer request, which
     * clears loading. On failure it clears loading, posts the error flag and logs the message.
     */
    fun beginCashAppCheckout(session: MobileAppSession) {
        val total = session.orderData.amountsBreakdown.total
        val tax = session.orderData.amountsBreakdown.tax
        _loadingLiveData.postValue(true)
        bgViewModelScope.launch {
            Afterpay.beginCheckoutV3WithCashAppPay(
                createConsumer(session),
                com.afterpay.android.model.OrderTotal(BigDecimal.valueOf(total), BigDecimal.ZERO, BigDecimal.valueOf(tax)),
                emptyArray<CheckoutV3Item>(),
                session.checkoutV3Configuration ?: return@launch _cashAppError.postValue(true).also { _loadingLiveData.postValue(false) }
            ).onSuccess {
                // Saved before the customer request is made, so the listener's later confirm step
                // can find the tokens.
                checkoutV3CashAppPay = it
                createCashAppPayCustomerRequest(it)
            }.onFailure {
                _loadingLiveData.postValue(false)
                _cashAppError.postValue(true)
                FirebaseLogger.logEvent("cash_app_error", it.message)
            }
        }
    }

    /**
     * Without this registration, approval and decline states never reach this view model, and the
     * flow stops after authorization.
     */
    fun registerCashAppListener() {
        cashAppPay.registerForStateUpdates(cashAppPayListener)
    }

    // whether the store's mask-in-store notice applies to this carryout order
    fun getMaskRequiredMessage(session: MobileAppSession): Boolean {
        val orderData = session.orderData
        // Drive-thru carryout orders are excluded, and the notice applies only when all three
        // conditions hold.
        return orderData.serviceMethod == ServiceMethod.CARRYOUT
                && !orderData.isDriveThruCarryoutOrder
                && session.storeProfile.isRequireMaskInStore
    }

    /**
     * Check store supports coupon or not
     * @param targetedPromotion Targeted Promotion which need to be checked
     * @param mSession Mobile app session
     */
    fun checkIfStoreSupportsCoupon(
        targetedPromotion: TargetedPromotion,
        mSession: MobileAppSession
    ): Job = bgViewModelScope.launch {
        val isSupportedCoupon = DominosSDK.getManagerFactory().getStoreManager(mSession)
            .loadStoreCoupon(targetedPromotion.promoCode)
        // Posted even when the lookup reports that the coupon is unsupported; the observer decides
        // from the response.
        _storeSupportsCouponCheck.postValue(Pair(isSupportedCoupon, targetedPromotion))
    }

    /**
     * Opts the customer in to email, at most once per view model
     * @param session Mobile app session
     */
    private fun optInToEmail(session: MobileAppSession): Job = GlobalScope.launch {
        if (emailOpted) {
            return@launch
        }
        emailOpted = true
        // The event is tracked before the opt-in request, so it is recorded even if that request
        // fails.
        Analytics.trackEvent(
            Analytics.Builder("Checkout", "Subscribe To Email", "Tap").build()
        )
        // This runs in GlobalScope, so it is not cancelled with the view model's scope, and
        // placeOrder does not wait for it.
        DominosSDK.getManagerFactory().getCustomerManager(session)
            .emailOptIn("Android_Checkout_guest")
    }

    /**
     * Chooses which reCAPTCHA v3 key, if any, to fetch a token for, checking the cases in order.
     * Gift card orders get no token. When the place-order flag is enabled, every other order uses
     * that key. Otherwise, only orders with an unsaved credit card get a payment token. Example:
     * flag off, unsaved card, not a gift card gives a RE_CAPTCHA_V3_PAYMENT token; flag off and
     * saved card gives null.
     */
    internal suspend fun getCaptchaTokenV3(
        unSavedCreditCardUsedInThisOrder: Boolean,
        isGiftCardOrder: Boolean
    ): String? = when {
        isGiftCardOrder -> null
        Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.RECAPTCHA_V3_PLACE_ORDER, true) -> {
            getV3Token(ConfigKey.RECAPTCHA_V3_PLACE_ORDER)
        }
        unSavedCreditCardUsedInThisOrder -> getV3Token(
            ConfigKey.RE_CAPTCHA_V3_PAYMENT
        )
        else -> null
    }

    /**
     * Both keys request the token with the PAYMENT action; only the config key differs. The result
     * may be null.
     */
    private suspend fun getV3Token(captchaKey: ConfigKey): String? {
        return getRecaptchaV3TokenIfAny(
            captchaKey,
            ReCaptchaAction.PAYMENT
        )
    }

    /**
     * PayPal and Venmo payments use the payment-gateway call with no captcha token. Every other
     * payment uses placeOrder with the token from getCaptchaTokenV3. The response is posted only
     * after the digital wallet session has been refreshed.
     */
    fun placeOrder(
        session: MobileAppSession, isEmailOptIn: Boolean,
        unSavedCreditCardUsedInThisOrder: Boolean, isGiftCardOrder: Boolean
    ): Job =
        bgViewModelScope.launch {
            // A positive readTimeOut switches the SDK to a delayed data source for this order.
            // useGatewayPlaceOrder turns false to record that the source must be restored
            // afterwards. For example, readTimeOut 0 leaves the flag true and skips both the
            // switch and the restore.
            val readTimeoutFlag = session.applicationConfiguration.readTimeOut

            var useGatewayPlaceOrder = true
            if (readTimeoutFlag > 0) {
                SDKSetup.configureDelayedPowerDataSource(readTimeoutFlag)
                useGatewayPlaceOrder = false
            }

            if (isEmailOptIn) {
                optInToEmail(session)
            }
            val response =
                if (session.selectedPayment is PayPalPayment || session.selectedPayment is VenmoPayment) {
                    DominosSDK.getManagerFactory().getOrderManager(session).placeOrderPaymentGateway(
                        "client.shop.example",
                        DPZSource.PLACE_ORDER
                    )
                } else {
                    DominosSDK.getManagerFactory().getOrderManager(session).placeOrder(
                        "client.shop.example",
                        DPZSource.PLACE_ORDER,
                        getCaptchaTokenV3(unSavedCreditCardUsedInThisOrder, isGiftCardOrder)
                    )
                }

            // Restores the standard data source only when it was switched above, so the next calls
            // use normal settings.
            if (!useGatewayPlaceOrder) {
                SDKSetup.restoreStandardPowerDataSource()
            }

            // Only authorized customers get a wallet refresh. For any other customer the safe cast
            // gives null, and updateDigitalWalletSession returns at once.
            updateDigitalWalletSession(session, CustomerAgent.getCustomer(session) as? AuthorizedCustomer)

            _placeOrderResponseLiveData.postValue(response)
        }

    /**
     * Fetches promo data using the customer's oauth token, id, email and phone, and replaces
     * session.digitalWalletSession with it. A null fetch result sets the session field to null,
     * which drops any earlier wallet session. The use case defaults to the DI instance for this
     * session.
     */
    private suspend fun updateDigitalWalletSession(
        session: MobileAppSession,
        customer: AuthorizedCustomer?,
        digitalWalletPromoPresentationUseCase: DigitalWalletPromoPresentationUseCase = DigitalWalletDI.promoPresentationUseCase(
            session
        ),
    ) {
        customer ?: return
        session.digitalWalletSession = digitalWalletPromoPresentationUseCase
            .fetch(customer.oauthToken, customer.customerId, customer.email, customer.phone)
            ?.let { DigitalWalletSession(it) }
    }

    /**
     * The first two branches assign value directly, so this must be called on the main thread.
     * When OrderUtil.isDtmOrder is true, the store setting alone decides. Otherwise a disabled
     * store gives false, and an enabled store gives true only when the customer detail map is
     * empty. Example: store enabled, not that order type, cached empty map gives true; a null map
     * gives false.
     */
    fun shouldShowDriverSafety(session: MobileAppSession, email: String) {

        if (OrderUtil.isDtmOrder(session.orderData.deliveryHotspot)) {
            _showDriverSafety.value = session.storeProfile.isDriverSafetyEnabled
        } else if (!session.storeProfile.isDriverSafetyEnabled) {
            _showDriverSafety.value = false
        } else {
            bgViewModelScope.launch {
                // A map already cached on the session is used without asking the customer detail
                // data source.
                val customerDetailMap = if (session.customerDetailMap != null) {
                    session.customerDetailMap
                } else {
                    DataProvider.getCustomerDetailDataSource().getCustomerDetail(
                        email, CustomerAgent.getCustomer(session)
                    )
                }
                _showDriverSafety.postValue(customerDetailMap?.isEmpty() ?: false)
            }
        }
    }

    /**
     * Posts whatever getPromotion returns, including null, for the session's market, locale, order
     * id and the given email.
     */
    fun loadHoldoutCoupon(userEmail: String?, mSession: MobileAppSession): Job =
        bgViewModelScope.launch {
            val targetedPromotion =
                DataProvider.getTargetedPromotionDataSource().getPromotion(
                    mSession.market,
                    mSession.locale,
                    userEmail,
                    mSession.orderData.orderId
                )
            _holdoutCoupon.postValue(targetedPromotion)
        }

    /**
     * Reloads the current store's profile from the data source instead of reusing
     * session.storeProfile, and posts it even when it is null.
     */
    fun loadStoreProfileToCheckPayments(mSession: MobileAppSession): Job {
        return bgViewModelScope.launch {
            val storeProfile =
                DataProvider.getPowerDataSource().loadStoreProfile(
                    mSession.market,
                    mSession.locale,
                    mSession.storeProfile.storeId
                )
            _loadStoreProfileToCheckPayments.postValue(storeProfile)
        }
    }

    /**
     * Lets other checkout code push a loyalty error to the same observer as the resend flow.
     */
    fun postLoyaltyError(error: String, hideResendButton: Boolean) {
        _loyaltyError.postValue(Pair(error, hideResendButton))
    }

    /**
     * Posts IN_PROGRESS and then one of three outcomes. SUCCESS when the resend returns, WARNING
     * for a loyalty verification failure, and FAILED for request or authorization failures. Each
     * failure is also tracked with the exception's text as the event name.
     */
    fun resendLoyaltyCode(session: MobileAppSession) {
        bgViewModelScope.launch {
            _resendCodeLiveData.postValue(LoadingDataStatus.IN_PROGRESS)
            try {
                DataProvider.getPowerDataSource().resendLoyaltyVerificationCode(
                    session.market,
                    session.locale,
                    CustomerAgent.getAuthorizedCustomer(session)
                )
                _resendCodeLiveData.postValue(LoadingDataStatus.SUCCESS)
            } catch (loyaltyVerificationException: LoyaltyVerificationException) {
                Analytics.trackEvent(
                    Analytics.Builder("Checkout")
                        .eventName(loyaltyVerificationException.toString()).build()
                )
                _resendCodeLiveData.postValue(LoadingDataStatus.WARNING)
            } catch (requestFailureException: RequestFailureException) {
                Analytics.trackEvent(
                    Analytics.Builder("Checkout")
                        .eventName(requestFailureException.toString()).build()
                )
                _resendCodeLiveData.postValue(LoadingDataStatus.FAILED)
            } catch (unauthorizedCustomerException: UnauthorizedCustomerException) {
                Analytics.trackEvent(
                    Analytics.Builder("Checkout")
                        .eventName(unauthorizedCustomerException.toString()).build()
                )
                _resendCodeLiveData.postValue(LoadingDataStatus.FAILED)
            }
        }
    }

    fun priceOrder(session: MobileAppSession): Job = bgViewModelScope.launch {
        _loadingLiveData.postValue(true)
        // The order funnel is tagged as the payments step only for the duration of the price call,
        // then reset to null.
        MetaDataUtil.setOrderFunnelMetaData(
            session.orderData, MetaDataUtil.OrderFunnel.META_DATA_ORDER_FUNNEL_VALUE_PAYMENTS
        )
        val response = OrderUtil.makePriceOrder(DPZSource.PAYMENT_PAGE, session)
        MetaDataUtil.setOrderFunnelMetaData(session.orderData, null)
        // Loading is cleared before the response is posted, so observers see loading off by the
        // time the price result arrives.
        _loadingLiveData.postValue(false)
        _priceOrderResponseLiveData.postValue(response)
    }

    fun loadContactlessData(context: Context) {
        // When the check returns null, contactlessType and contactless keep their earlier values.
        checkConditionAndGetContactlessData(context)?.let {
            contactlessType = it.first
            contactless = it.second
        }
    }

    /**
     * Posts IN_PROGRESS, waits for remote configuration to fetch the target location for this A/B
     * test key in this session, then posts SUCCESS.
     */
    fun loadDefaultPreviousPaymentAbTest(session: MobileAppSession): Job =
        bgViewModelScope.launch {
            _loadAbTestDefaultPreviousPaymentLiveData.postValue(LoadingDataStatus.IN_PROGRESS)
            Factory.remoteConfiguration.fetchTargetLocation(
                ConfigABTestKey.TEST_DEFAULT_PREVIOUS_PAYMENT,
                session
            )
            _loadAbTestDefaultPreviousPaymentLiveData.postValue(LoadingDataStatus.SUCCESS)
        }

    /**
     * Raises loading and records the selected payment type in remote configuration. For a
     * CashAppPayment, loading is left raised here for the Cash App flow to clear.
     */
    fun updateLDPayment(selectedPayment: Payment) {
        bgViewModelScope.launch {
            _loadingLiveData.postValue(true)
            Factory.remoteConfiguration.updatePaymentType(selectedPayment)
            if (selectedPayment !is CashAppPayment) {
                _loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * Assigns value directly, so it must be called on the main thread; null is accepted.
     */
    fun tryAgainBrainTreePayment(payment: Payment?) {
        _tryAgainBrainTreePayment.value = payment
    }

    fun onAnonymousUserSignIn() {
        _anonymousUserSignIn.postValue(true)
    }

    /**
     * Builds the use case from the loyalty manager, stored preferences and the digital wallet
     * customer. It posts true only when the user was auto-enrolled; otherwise nothing is posted,
     * and the dialog flag keeps its earlier value.
     */
    fun checkToShowLoyaltyAutoEnrolledDialog(session: MobileAppSession) {
        val loyaltyAutoEnrolledUseCase = LoyaltyAutoEnrolledUseCase(
            DominosSDK.getManagerFactory().getLoyaltyManager(session),
            LoyaltyAutoEnrolledRepositoryImpl(PreferenceProvider.getPreferencesHelper()),
            DigitalWalletDI.digitalWalletCustomer()
        )
        bgViewModelScope.launch {
            if (loyaltyAutoEnrolledUseCase.isUserAutoEnrolledInLoyalty(session)) {
                _showAutoEnrolledDialog.postValue(true)
            }
        }
    }

    /**
     * Reloads the customer's loyalty data, then posts the error code and tip exactly as received.
     * The session's customer must be an AuthorizedCustomer for the cast to succeed.
     */
    fun fetchUpdatedCustomerLoyalty(
        mSession: MobileAppSession,
        errorCode: PlaceOrderErrorCode,
        tipsIfExistsFromCreditCard: Double
    ): Job = bgViewModelScope.launch {
        DominosSDK.getManagerFactory().getCustomerManager(mSession).loadCustomerLoyalty(
            CustomerAgent.getCustomer(
                mSession
            ) as AuthorizedCustomer
        )
        _fetchUpdatedCustomerLoyalty.postValue(
            Pair(
                errorCode,
                tipsIfExistsFromCreditCard
            )
        )
    }

    /**
     * Posts InProgress, then wraps whatever enrollCustomerInLoyalty returns in OnSuccess.
     * OnSuccess therefore only means the call returned, and the Response inside carries the
     * enrollment result.
     */
    fun enrollCustomerInLoyalty(
        session: MobileAppSession,
        customer: AuthorizedCustomer
    ): Job = bgViewModelScope.launch {
        _enrollCustomerInLoyaltyStatus.postValue(Result.InProgress)
        _enrollCustomerInLoyaltyStatus.postValue(
            Result.OnSuccess(
                DominosSDK.getManagerFactory().getCustomerManager(
                    session
                ).enrollCustomerInLoyalty(customer)
            )
        )
    }

    fun clearLoyaltyCoupons(session: MobileAppSession) {
        // Empties the session's productCouponMatches collection in place; this view model keeps no
        // copy of it.
        session.productCouponMatches.clear()
    }

    /**
     * Assigned directly, so it must be called on the main thread. Because LiveData redelivers its
     * latest value, a re-subscribing observer then receives false instead of the old true.
     */
    fun resetCashAppErrorValue() {
        _cashAppError.value = false
    }

    /**
     * Same rule as resetCashAppErrorValue: main thread only, and it stops the decline alert from
     * being redelivered.
     */
    fun resetCashAppDeclinedValue() {
        _cashAppDeclined.value = false
    }

    /**
     * Read-only views of the private fields. holdoutCoupon and storeSupportsCouponCheck are
     * exposed as MutableLiveData, so observers can also write to them.
     */
    val priceOrderResponseData: LiveData<Response<PriceOrderCallback>> get() = _priceOrderResponseLiveData
    val placeOrderResponseData: LiveData<Response<PlaceOrderCallback>> get() = _placeOrderResponseLiveData
    val loadingData: LiveData<Boolean> get() = _loadingLiveData
    val showDriverSafety: LiveData<Boolean> get() = _showDriverSafety
    val resendCodeLiveData: LiveData<LoadingDataStatus> get() = _resendCodeLiveData
    val loyaltyError: LiveData<Pair<String, Boolean>> get() = _loyaltyError
    val holdoutCoupon: MutableLiveData<TargetedPromotion?> get() = _holdoutCoupon
    val storeSupportsCouponCheck: MutableLiveData<Pair<Response<LoadStoreCouponCallback>, TargetedPromotion?>> get() = _storeSupportsCouponCheck
    val fetchUpdatedCustomerLoyalty: LiveData<Pair<PlaceOrderErrorCode, Double>> get() = _fetchUpdatedCustomerLoyalty
    val loadStoreProfileToCheckPayments: LiveData<StoreProfile?> get() = _loadStoreProfileToCheckPayments
    val enrollCustomerInLoyaltyStatus: LiveData<Result<Response<CustomerLoyaltyEnrollCallback>>> get() = _enrollCustomerInLoyaltyStatus
    val anonymousUserSignIn: LiveData<Boolean> get() = _anonymousUserSignIn
    val loadAbTestDefaultPreviousPaymentLiveData: LiveData<LoadingDataStatus> get() = _loadAbTestDefaultPreviousPaymentLiveData
    val tryAgainBrainTreePayment: LiveData<Payment?> get() = _tryAgainBrainTreePayment
    val showAutoEnrolledDialog: LiveData<Boolean> get() = _showAutoEnrolledDialog
    val cashAppTag: LiveData<String> get() = _cashAppTag
    val cashAppCardData: LiveData<CheckoutV3Data> get() = _cashAppCardData
    val cashAppError: LiveData<Boolean> get() = _cashAppError
    val cashAppDeclined: LiveData<Boolean> get() = _cashAppDeclined
}
