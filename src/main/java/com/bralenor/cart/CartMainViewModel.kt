/*
 * Holds the cart screen's state as LiveData streams and runs cart actions in coroutines launched
 * on bgViewModelScope. Each action posts a loading status or event to a private MutableLiveData,
 * and a read-only LiveData getter exposes that stream to the UI. Pricing and code-based coupon
 * adding set the cart order-funnel metadata on session.orderData around the SDK call and clear it
 * afterward. Coupon lookups report results only through LoadStoreCouponCallback, so observers must
 * watch the status streams rather than the returned Job. Cash App setup builds an Afterpay
 * checkout configuration and stores it in the app session once a fetch succeeds.
 */
package com.bralenor.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.android.sdk.common.MetaDataUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.android.sdk.core.cart.AddCouponToOrderCallback
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode
import com.bralenor.ecommerce.order.manager.CustomerManager
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.order.DPZSource
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.factory.Factory
import com.bralenor.helper.CartHelper
import com.bralenor.utils.BuildConfigUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartMainViewModel : BaseViewModel() {
    private val _loadCustomerLoyaltyLiveData = MutableLiveData<LoadingDataStatus>()
    /**
     * The response slot is null while IN_PROGRESS and filled on ON_FINISH; this stream never
     * receives a FAILED status.
     */
    private val _priceOrderStatusLiveData = MutableLiveData<Pair<LoadingDataStatus, Response<PriceOrderCallback>?>>()
    private val _refreshCartViewsLiveData = MutableLiveData<Boolean>()
    private val _updateCartCountLiveData = MutableLiveData<Boolean>()
    private val _handleCouponNeedCustomizationLiveData = MutableLiveData<OrderCoupon>()
    private val _handlePriceOrderCouponErrorLiveData = MutableLiveData<Pair<PriceOrderErrorCode, OrderCoupon>>()
    /**
     * On SUCCESS the inner pair holds the add-coupon response and the caller's shouldCheckout
     * flag, passed through unchanged; IN_PROGRESS and FAILED carry null.
     */
    private val _addCouponToOrderStatus =
        MutableLiveData<Pair<LoadingDataStatus, Pair<Response<AddCouponToOrderCallback>, Boolean>?>>()
    private val _onCheckoutClickedLiveData = MutableLiveData<Boolean>()
    private val _onEnableDisableCheckoutButtonLiveData = MutableLiveData<Boolean>()
    private val _loadCheckoutAbTestLiveData = MutableLiveData<LoadingDataStatus>()
    private val _digitalWalletExperience = MutableLiveData<Boolean>()
    private val _pbbUpsellCouponLiveData = MutableLiveData<Pair<LoadingDataStatus, Coupon?>>()

    /**
     * Built on first access and reused for this view model's life. The region is always US, and
     * shouldUseProdCashApp() picks PRODUCTION when true and SANDBOX when false.
     */
    internal val cashAppConfiguration: com.afterpay.android.model.CheckoutV3Configuration by lazy {
        val merchantId = BuildConfigUtil.getCashAppMerchantId()
        val country = com.afterpay.android.model.AfterpayRegion.US
        val environment = if (BuildConfigUtil.shouldUseProdCashApp()) {
            com.afterpay.android.AfterpayEnvironment.PRODUCTION
        } else {
            com.afterpay.android.AfterpayEnvironment.SANDBOX
        }
        com.afterpay.android.model.CheckoutV3Configuration(merchantId, country, environment)
    }

    /**
     * No failure status exists here: if fetchTargetLocation throws, SUCCESS is never posted and
     * the last value stays IN_PROGRESS.
     */
    fun loadCheckoutAbTest(session: MobileAppSession, keyList: List<ConfigABTestKey>): Job =
        bgViewModelScope.launch {
            // postValue hands the value to the main thread, and a later post that lands before
            // delivery replaces it, so observers may see only SUCCESS and must not depend on
            // receiving IN_PROGRESS.
            _loadCheckoutAbTestLiveData.postValue(LoadingDataStatus.IN_PROGRESS)
            Factory.remoteConfiguration.fetchTargetLocation(
                keyList,
                session,
            )
            _loadCheckoutAbTestLiveData.postValue(LoadingDataStatus.SUCCESS)
        }

    fun loadCustomerLoyalty(session: MobileAppSession): Job =
        bgViewModelScope.launch {
            _loadCustomerLoyaltyLiveData.postValue(LoadingDataStatus.IN_PROGRESS)
            val customerManager: CustomerManager = DominosSDK.getManagerFactory()
                .getCustomerManager(session)
            // Requires the session's customer to be an AuthorizedCustomer; any other type makes
            // the cast throw, ending the coroutine with the status left at IN_PROGRESS.
            val customer = CustomerAgent.getCustomer(session) as AuthorizedCustomer
            customerManager.loadCustomerLoyalty(customer)
            _loadCustomerLoyaltyLiveData.postValue(LoadingDataStatus.SUCCESS)
        }

    fun onCheckoutSelected() {
        _onCheckoutClickedLiveData.postValue(true)
    }

    fun enableDisableCheckoutButton(enable: Boolean) {
        _onEnableDisableCheckoutButtonLiveData.postValue(enable)
    }

    /**
     * Posts IN_PROGRESS, then ON_FINISH with whatever makePriceOrder returns; callers read success
     * or error from that response, since this stream has no FAILED case.
     */
    fun priceOrder(session: MobileAppSession): Job =
        bgViewModelScope.launch {
            _priceOrderStatusLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val LoyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(session)
            // Loyalty setup runs before makePriceOrder, so it is already in place when the price
            // call is made.
            LoyaltyManager.setUpPricePlaceLoyalty()
            // The cart funnel value is set only for the duration of the price call.
            MetaDataUtil.setOrderFunnelMetaData(
                session.orderData, MetaDataUtil.OrderFunnel.META_DATA_ORDER_FUNNEL_VALUE_CART
            )
            val response = OrderUtil.makePriceOrder(DPZSource.PRICE_ORDER, session)
            // Clearing to null keeps later requests from carrying the cart funnel value; if
            // makePriceOrder throws, this clear is skipped.
            MetaDataUtil.setOrderFunnelMetaData(session.orderData, null)
            _priceOrderStatusLiveData.postValue(Pair(LoadingDataStatus.ON_FINISH, response))
        }

    fun refreshCartViews() {
        _refreshCartViewsLiveData.postValue(true)
    }

    fun updateCartCount() {
        _updateCartCountLiveData.postValue(true)
    }

    fun handleCouponNeedCustomization(orderCoupon: OrderCoupon) {
        _handleCouponNeedCustomizationLiveData.postValue(orderCoupon)
    }

    fun handlePriceOrderCouponError(
        errorType: PriceOrderErrorCode,
        orderCoupon: OrderCoupon
    ) {
        _handlePriceOrderCouponErrorLiveData.postValue(Pair(errorType, orderCoupon))
    }

    /**
     * Looks the coupon up by code at the store first, then adds it through cartHelper. The Job's
     * completion says nothing about the outcome; only the callback's posts to
     * addCouponToOrderStatus report it.
     */
    fun addCouponToOrder(session: MobileAppSession, cartHelper: CartHelper, couponCode: String, shouldCheckout: Boolean): Job =
        bgViewModelScope.launch {
            _addCouponToOrderStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val storeManager = DominosSDK.getManagerFactory().getStoreManager(session)
            storeManager.loadStoreCoupon(couponCode).setCallback(
                object : LoadStoreCouponCallback {
                    override fun onStoreCouponLoaded(coupon: Coupon) {
                        // Same bracket as priceOrder: the funnel value is set just around
                        // cartHelper.addCouponToOrder and cleared right after.
                        MetaDataUtil.setOrderFunnelMetaData(
                            session.orderData,
                            MetaDataUtil.OrderFunnel.META_DATA_ORDER_FUNNEL_VALUE_CART
                        )
                        val response = cartHelper.addCouponToOrder(coupon)
                        MetaDataUtil.setOrderFunnelMetaData(session.orderData, null)
                        _addCouponToOrderStatus.postValue(Pair(LoadingDataStatus.SUCCESS, Pair(response, shouldCheckout)))
                    }

                    // Both failure callbacks post the same FAILED pair, so observers cannot tell a
                    // coupon that failed to load from a failed request.
                    override fun onCouponLoadFailed() {
                        _addCouponToOrderStatus.postValue(
                            Pair(LoadingDataStatus.FAILED, null)
                        )
                    }

                    override fun onRequestFailure() {
                        _addCouponToOrderStatus.postValue(
                            Pair(LoadingDataStatus.FAILED, null)
                        )
                    }
                }
            ).execute()
        }

    /**
     * Takes an already loaded Coupon, so it skips the store lookup and the funnel metadata, and
     * has no FAILED path: it always posts SUCCESS unless addCouponToOrder throws.
     */
    fun addCouponToOrder( cartHelper: CartHelper, coupon:Coupon, shouldCheckout: Boolean): Job =
        bgViewModelScope.launch {
            _addCouponToOrderStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val response = cartHelper.addCouponToOrder(coupon)
            _addCouponToOrderStatus.postValue(Pair(LoadingDataStatus.SUCCESS, Pair(response, shouldCheckout)))
        }

    val priceOrderStatusData: LiveData<Pair<LoadingDataStatus, Response<PriceOrderCallback>?>>
        get() = _priceOrderStatusLiveData
    val refreshCartViewsData: LiveData<Boolean>
        get() = _refreshCartViewsLiveData
    val updateCartCountData: LiveData<Boolean>
        get() = _updateCartCountLiveData
    val handlePriceOrderCouponErrorData: LiveData<Pair<PriceOrderErrorCode, OrderCoupon>>
        get() = _handlePriceOrderCouponErrorLiveData
    val handleCouponNeedCustomizationData: LiveData<OrderCoupon>
        get() = _handleCouponNeedCustomizationLiveData
    val onCheckoutSelectedData: LiveData<Boolean>
        get() = _onCheckoutClickedLiveData
    val onEnableDisableCheckoutButtonData: LiveData<Boolean>
        get() = _onEnableDisableCheckoutButtonLiveData
    val loadCustomerLoyaltyData: LiveData<LoadingDataStatus>
        get() = _loadCustomerLoyaltyLiveData
    val loadCheckoutAbTestLiveData: LiveData<LoadingDataStatus>
        get() = _loadCheckoutAbTestLiveData
    val addCouponToOrderStatus: LiveData<Pair<LoadingDataStatus, Pair<Response<AddCouponToOrderCallback>, Boolean>?>>
        get() = _addCouponToOrderStatus
    val digitalWalletExperience: LiveData<Boolean>
        get() = _digitalWalletExperience

    val pbbUpsellCouponLiveData: LiveData<Pair<LoadingDataStatus, Coupon?>>
        get() = _pbbUpsellCouponLiveData

    fun initializeCashApp() {
        // The session's configuration is set only after a successful fetch, so a failed attempt
        // leaves it null and the next call tries again.
        val isAlreadyInitialized = Factory.appManager.session.checkoutV3Configuration != null
        if (isAlreadyInitialized) return
        bgViewModelScope.launch {
            // result is a Kotlin Result, so a failed fetch is read through isFailure below instead
            // of being thrown.
            val result = com.afterpay.android.Afterpay.fetchMerchantConfigurationV3(cashAppConfiguration)
            withContext(Dispatchers.IO) {
                // getOrThrow returns the fetched configuration here because isSuccess was checked
                // first. The library is configured before the session field is set, so the
                // early-return check above passes only after setup is done.
                if (result.isSuccess) {
                    com.afterpay.android.Afterpay.setConfigurationV3(result.getOrThrow())
                    FirebaseLogger.logEvent("cash_app_init_start", null)
                    // Stores the locally built cashAppConfiguration rather than the fetched
                    // merchant result.
                    Factory.appManager.session.checkoutV3Configuration = cashAppConfiguration
                }
                if (result.isFailure) {
                    FirebaseLogger.logEvent("cash_app_init_failed", null)
                }
            }
        }
    }


    /**
     * Posts only true and never false: when digitalWalletSession is null, nothing is posted and
     * observers keep their previous value.
     */
    fun fetchDigitalWalletExperience(session: MobileAppSession) {
        if (session.digitalWalletSession != null)
            _digitalWalletExperience.postValue(true)

    }

    /**
     * Loads one fixed store coupon code and reports it on pbbUpsellCouponLiveData: SUCCESS carries
     * the Coupon, while load failure and request failure both carry FAILED with null. No funnel
     * metadata is set, and nothing is added to the order.
     */
    fun fetchPbbUpsellCoupon(session: MobileAppSession): Job =
        bgViewModelScope.launch {
            _pbbUpsellCouponLiveData.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
            val storeManager = DominosSDK.getManagerFactory().getStoreManager(session)
            storeManager.loadStoreCoupon("8063").setCallback(
                object : LoadStoreCouponCallback {
                    override fun onStoreCouponLoaded(coupon: Coupon) {
                        _pbbUpsellCouponLiveData.postValue(Pair(LoadingDataStatus.SUCCESS, coupon))
                    }

                    override fun onCouponLoadFailed() {
                        _pbbUpsellCouponLiveData.postValue(
                            Pair(LoadingDataStatus.FAILED, null)
                        )
                    }

                    override fun onRequestFailure() {
                        _pbbUpsellCouponLiveData.postValue(
                            Pair(LoadingDataStatus.FAILED, null)
                        )
                    }
                }
            ).execute()
        }
}
