/*
 * Runs the cart screen's background work and reports each job's progress through LiveData: A/B
 * test targeting, St. Jude always-donate opt-in and opt-out, loyalty loading, order pricing and
 * coupon entry. Each job first posts IN_PROGRESS and then SUCCESS or FAILED to its own private
 * MutableLiveData, which the matching getter exposes as read-only LiveData. All posts use
 * postValue, so they can be made from background coroutines, and observers receive them on the
 * main thread. The pricing and coupon results carry the caller's flags back with the response, so
 * the screen can decide what to show after the async call returns.
 */
package com.bralenor.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.MetaDataUtil
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.android.sdk.core.cart.AddCouponToOrderCallback
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.order.DPZSource
import com.bralenor.factory.Factory
import com.bralenor.helper.CartHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.stjude.StJudeOptOutView
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.StJudeUtil
import kotlinx.coroutines.launch

class CartViewModel : BaseViewModel() {
    private val _loadAbTestLiveData = MutableLiveData<LoadingDataStatus>()
    private val _alwaysDonateStJudeLiveData = MutableLiveData<LoadingDataStatus>()
    /**
     * On SUCCESS the second element is the view passed to alwaysDonateStJudeOptOut; on IN_PROGRESS
     * and FAILED it is null.
     */
    private val _alwaysDonateStJudeOptOutLiveData = MutableLiveData<Pair<LoadingDataStatus, StJudeOptOutView?>>()
    private val _loadCustomerLoyaltyLiveData = MutableLiveData<LoadingDataStatus>()
    /**
     * The payload is null while in progress; on SUCCESS the list holds showCheckoutConfirmation
     * and then canAutoCheckout, in that order.
     */
    private val _makePriceOrderStatus = MutableLiveData<Pair<LoadingDataStatus, Pair<Response<PriceOrderCallback>, List<Boolean>>?>>()
    /**
     * The payload is null on IN_PROGRESS and FAILED; on SUCCESS it pairs the add-coupon response
     * with the caller's showConfirmationDialog flag.
     */
    private val _addCouponToOrderStatus = MutableLiveData<Pair<LoadingDataStatus, Pair<Response<AddCouponToOrderCallback>, Boolean>?>>()

    /**
     * Fetch target location.
     */
    fun loadAbTestTarget(session: MobileAppSession) = bgViewModelScope.launch {
        _loadAbTestLiveData.postValue(LoadingDataStatus.IN_PROGRESS)

        // PIE_PASS_PAYMENT is always requested, and the delayed-account key is added only for
        // non-profiled customers, so a guest session fetches two keys.
        val targetKeys = mutableListOf(ConfigABTestKey.PIE_PASS_PAYMENT)
        if (!CustomerUtil.isProfiledCustomer(session)) {
            targetKeys.add(ConfigABTestKey.TEST_DELAYED_ACCOUNT_CREATION)
        }

        Factory.remoteConfiguration.fetchTargetLocation(targetKeys, session)

        _loadAbTestLiveData.postValue(LoadingDataStatus.SUCCESS)
    }

    /**
     * Add St. Jude Always donate opt in
     */
    fun alwaysDonateStJudeOptIn(session: MobileAppSession, customer: AuthorizedCustomer) = bgViewModelScope.launch {
        _alwaysDonateStJudeLiveData.postValue(LoadingDataStatus.IN_PROGRESS)
        // Because && short-circuits, the coupon and product are added only after the round-up flag
        // update returns true; if the update fails, nothing is added to the order and FAILED is
        // posted.
        if (StJudeUtil.updateCustomerForStJudeRoundUpFlag(session, true, customer)
            && StJudeUtil.addStJudeCouponAndProductToOrder(session, 0.0)) {
            _alwaysDonateStJudeLiveData.postValue(LoadingDataStatus.SUCCESS)
        } else {
            _alwaysDonateStJudeLiveData.postValue(LoadingDataStatus.FAILED)
        }
    }

    /**
     * Update St. Jude Always donate opt out
     */
    fun alwaysDonateStJudeOptOut(
        stJudeOptOutView: StJudeOptOutView,
        session: MobileAppSession,
        customer: AuthorizedCustomer
    ) = bgViewModelScope.launch {
        _alwaysDonateStJudeOptOutLiveData.postValue(
            Pair(LoadingDataStatus.IN_PROGRESS, null))
        // Opting out only sets the round-up flag to false; this method does not touch the order's
        // coupon or product.
        if (StJudeUtil.updateCustomerForStJudeRoundUpFlag(session, false, customer)) {
            _alwaysDonateStJudeOptOutLiveData.postValue(
                Pair(LoadingDataStatus.SUCCESS, stJudeOptOutView))
        } else {
            _alwaysDonateStJudeOptOutLiveData.postValue(
                Pair(LoadingDataStatus.FAILED, null))
        }
    }

    fun loadCustomerLoyalty(session: MobileAppSession) = bgViewModelScope.launch {
        _loadCustomerLoyaltyLiveData.postValue(LoadingDataStatus.IN_PROGRESS)

        val customerManager = DominosSDK.getManagerFactory().getCustomerManager(session)
        // The cast throws ClassCastException if the session's customer is not an
        // AuthorizedCustomer, so call this only for signed-in customers.
        customerManager.loadCustomerLoyalty(CustomerAgent.getCustomer(session) as AuthorizedCustomer)

        _loadCustomerLoyaltyLiveData.postValue(LoadingDataStatus.SUCCESS)
    }

    fun makePriceOrder(
        session: MobileAppSession,
        menuHelper: MenuHelper,
        showCheckoutConfirmation: Boolean,
        canAutoCheckout: Boolean
    ) {
        // Unlike the other jobs, this setup runs on the caller's thread before the coroutine
        // starts, so the round-up, the loyalty setup and the funnel metadata are already applied
        // when pricing reads the session.
        _makePriceOrderStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))
        StJudeUtil.addStAlwaysRoundUpIfNeeded(
            session,
            CustomerAgent.getCustomer(session),
            menuHelper
        )
        DominosSDK.getManagerFactory().getLoyaltyManager(session).setUpPricePlaceLoyalty()
        MetaDataUtil.setOrderFunnelMetaData(session.orderData, MetaDataUtil.OrderFunnel.META_DATA_ORDER_FUNNEL_VALUE_CART)

        bgViewModelScope.launch {
            val priceOrderSource = DPZSource.PRICE_ORDER
            val response = OrderUtil.makePriceOrder(priceOrderSource, session)
            // SUCCESS is posted with whatever response comes back, so observers must inspect the
            // response itself for pricing errors.
            _makePriceOrderStatus.postValue(
                (Pair(
                    LoadingDataStatus.SUCCESS,
                    Pair(response, listOf(showCheckoutConfirmation, canAutoCheckout))
                )))
        }
    }

    fun addCouponToOrder(
        session: MobileAppSession,
        cartHelper: CartHelper,
        couponCode: String,
        showConfirmationDialog: Boolean
    ) = bgViewModelScope.launch {
        _addCouponToOrderStatus.postValue(Pair(LoadingDataStatus.IN_PROGRESS, null))

        // The cart message test target is fetched before the store coupon request is built.
        Factory.remoteConfiguration.fetchTargetLocation(ConfigABTestKey.TEST_MESSAGE_CART, session)

        DominosSDK.getManagerFactory().getStoreManager(session)
            .loadStoreCoupon(couponCode)
            .setCallback(object : LoadStoreCouponCallback {

                override fun onStoreCouponLoaded(coupon: Coupon) {
                    // The funnel metadata is set to the cart value only around addCouponToOrder
                    // and is cleared to null afterwards, so later order calls do not carry the
                    // cart tag.
                    MetaDataUtil.setOrderFunnelMetaData(session.orderData, MetaDataUtil.OrderFunnel.META_DATA_ORDER_FUNNEL_VALUE_CART)

                    val couponCallback =
                        cartHelper.addCouponToOrder(coupon)

                    MetaDataUtil.setOrderFunnelMetaData(session.orderData, null)

                    _addCouponToOrderStatus.postValue(Pair(
                        LoadingDataStatus.SUCCESS,
                        Pair(couponCallback, showConfirmationDialog)
                    ))
                }

                // A coupon that cannot be loaded and a failed request both end as FAILED with a
                // null payload, so observers cannot tell the two apart.
                override fun onCouponLoadFailed() {
                    _addCouponToOrderStatus.postValue(Pair(LoadingDataStatus.FAILED, null))
                }

                override fun onRequestFailure() {
                    _addCouponToOrderStatus.postValue(Pair(LoadingDataStatus.FAILED, null))
                }
            })
            .execute()
    }

    /**
     * These getters return the mutable fields typed as LiveData, so screens can observe the
     * statuses but cannot post to them.
     */
    fun getLoadAbTest(): LiveData<LoadingDataStatus> = _loadAbTestLiveData

    fun getAlwaysDonateStJudeLiveData(): LiveData<LoadingDataStatus> = _alwaysDonateStJudeLiveData

    fun getAlwaysDonateStJudeOptOutLiveData(): LiveData<Pair<LoadingDataStatus, StJudeOptOutView?>> =
        _alwaysDonateStJudeOptOutLiveData

    fun getLoadCustomerLoyaltyData(): LiveData<LoadingDataStatus> = _loadCustomerLoyaltyLiveData

    fun getMakePriceOrderStatus(): LiveData<Pair<LoadingDataStatus, Pair<Response<PriceOrderCallback>, List<Boolean>>?>> =
        _makePriceOrderStatus

    fun getAddCouponToOrderStatus()
            : LiveData<Pair<LoadingDataStatus, Pair<Response<AddCouponToOrderCallback>, Boolean>?>> =
        _addCouponToOrderStatus
}
