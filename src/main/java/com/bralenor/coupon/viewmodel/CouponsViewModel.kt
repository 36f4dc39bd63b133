/*
 * Drives the lookup and application of coupons for an order session, and publishes each stage as
 * LiveData holding a LoadingDataStatus and a payload. A selected code is first remapped by the new
 * or legacy rules, chosen by config. It is then loaded from the store, checked for loyalty
 * redemption where needed, and finally added to the order. The last step reports on
 * addCouponToOrderResponse; the earlier steps report on loadStoreCouponResponse. SDK callback APIs
 * are wrapped as suspend functions so the flow can run in bgViewModelScope coroutines. The
 * national and featured loaders fetch, in parallel, the codes missing from session.menu.couponMap
 * and store the results in that shared map.
 */
package com.bralenor.coupon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.core.cart.AddCouponToOrderCallback
import com.bralenor.cokeupsell.CokeUpsellUtil
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.LoyaltyUtil
import com.bralenor.helper.CartHelper
import com.bralenor.helper.CouponWizardHelper.CouponErrorType
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.helper.OrderHelper
import com.bralenor.utils.ConfigUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CouponsViewModel : BaseViewModel() {

    /**
     * The payload is null for progress and for most failures. When loyalty validation rejects a
     * coupon, it is a pair of InvalidRedemptionCause and Coupon, so observers must check its type.
     */
    private val _loadStoreCouponResponse = MutableLiveData<Pair<LoadingDataStatus, Any?>>()
    val loadStoreCouponResponse: LiveData<Pair<LoadingDataStatus, Any?>> get() = _loadStoreCouponResponse
    /**
     * The payload is always the OrderCoupon? and CouponErrorType? pair from getCouponStatus, for
     * both success and failure.
     */
    private val _addCouponToOrderResponse = MutableLiveData<Pair<LoadingDataStatus, Any?>>()
    val addCouponToOrderResponse: LiveData<Pair<LoadingDataStatus, Any?>> get() = _addCouponToOrderResponse
    private val _loadNationalCouponList = MutableLiveData<Pair<LoadingDataStatus, List<Coupon>?>>()
    private val _loadFeaturedCoupon = MutableLiveData<LoadingDataStatus>()
    val loadFeaturedCoupon: MutableLiveData<LoadingDataStatus> get() = _loadFeaturedCoupon
    val loadNationalCouponListResponse: MutableLiveData<Pair<LoadingDataStatus, List<Coupon>?>> get() = _loadNationalCouponList
    /**
     * Set by loadStoreCoupon, replaced by the deal coupon's code in the legacy mix-and-match path,
     * and cleared when a manually entered upsell code is rejected.
     */
    var pendingCouponCode: String? = null

    /**
     * Runs as its own coroutine, and callers do not wait for it, so its outcome is seen only
     * through addCouponToOrderResponse. A status other than -2, -1 or 0 posts nothing.
     */
    private fun addCouponToOrder(session: MobileAppSession, coupon: Coupon) = bgViewModelScope.launch {
        val response = CartHelper(session).addCouponToOrder(coupon)!!
        val (couponStatus, couponErrorType) = getCouponStatus(response)
        // -2 and -1 are failure statuses, 0 is success
        when (response.status) {
            -2, -1 -> _addCouponToOrderResponse.postValue(
                LoadingDataStatus.FAILED to (couponStatus to couponErrorType)
            )

            0 -> _addCouponToOrderResponse.postValue(
                LoadingDataStatus.SUCCESS to (couponStatus to couponErrorType)
            )
        }
    }

    /**
     * Turns the callback API into a suspend call. execute() is started inside the suspendCoroutine
     * block so that either callback can resume it. On success the second element is the status
     * type from onCouponAdded; on failure both elements may be null.
     */
    private suspend fun getCouponStatus(response: Response<AddCouponToOrderCallback>): Pair<OrderCoupon?, CouponErrorType?> {
        return suspendCoroutine { continuation ->
            response.setCallback(object : AddCouponToOrderCallback {
                override fun onCouponAdded(orderCoupon: OrderCoupon, couponStatusType: CouponErrorType) {
                    continuation.resume(orderCoupon to couponStatusType)
                }

                override fun onCouponFailed(orderCoupon: OrderCoupon?, couponErrorType: CouponErrorType?) {
                    continuation.resume(orderCoupon to couponErrorType)
                }
            }).execute()
        }
    }

    /**
     * A loyalty coupon must pass redemption validation against the store profile before it is
     * added. A rejection ends here with FAILED on the store-coupon LiveData, not on the
     * add-to-order one.
     */
    private fun checkLoyaltyHandleLoadedCoupon(session: MobileAppSession, coupon: Coupon) {
        if (LoyaltyUtil.isLoyaltyCoupon(coupon)) {
            LoyaltyHelper(session).validateRedemption(
                coupon,
                session.storeProfile,
                object : LoyaltyHelper.ValidateRedemptionCallback() {
                    override fun onValidRedemption() {
                        addCouponToOrder(session, coupon)
                    }

                    override fun onInvalidRedemption(cause: LoyaltyHelper.InvalidRedemptionCause) {
                        _loadStoreCouponResponse.postValue(LoadingDataStatus.FAILED to (cause to coupon))
                    }
                })
        } else {
            addCouponToOrder(session, coupon)
        }
    }

    /**
     * Both failure callbacks map to null, so callers cannot tell a failed coupon load from a
     * failed request.
     */
    private suspend fun getCoupon(response: Response<LoadStoreCouponCallback>): Coupon? {
        return suspendCoroutine { continuation ->
            response.setCallback(object : LoadStoreCouponCallback {
                override fun onStoreCouponLoaded(coupon: Coupon) {
                    continuation.resume(coupon)
                }

                override fun onCouponLoadFailed() {
                    continuation.resume(null)
                }

                override fun onRequestFailure() {
                    continuation.resume(null)
                }
            }).execute()
        }
    }

    /**
     * Posts IN_PROGRESS before the store call. On the success path, the final result is posted
     * later by checkLoyaltyHandleLoadedCoupon or addCouponToOrder.
     */
    fun loadStoreCoupon(session: MobileAppSession, couponCode: String, manualEntry: Boolean = false): Job = bgViewModelScope.launch {
        pendingCouponCode = couponCode
        _loadStoreCouponResponse.postValue(LoadingDataStatus.IN_PROGRESS to null)
        val response = DominosSDK.getManagerFactory().getStoreManager(session).loadStoreCoupon(couponCode)
        when (response.status) {
            -2, -1 -> _loadStoreCouponResponse.postValue(LoadingDataStatus.FAILED to null)
            0 -> {
                // getCoupon yields null when the coupon load or the request fails, so that case
                // is posted as a failure even though the status was 0.
                val coupon = getCoupon(response) ?: run {
                    _loadStoreCouponResponse.postValue(LoadingDataStatus.FAILED to null)
                    return@launch
                }
                // Proceeds unless the code was entered manually and passes the upsell-coupon
                // check. For example, manualEntry = false always proceeds; a manual upsell code
                // fails with a null payload.
                if (!manualEntry || !CokeUpsellUtil.isCokeUpsellCoupon(couponCode)) {
                    checkLoyaltyHandleLoadedCoupon(session, coupon)
                } else {
                    pendingCouponCode = null
                    _loadStoreCouponResponse.postValue(LoadingDataStatus.FAILED to null)
                }
            }
        }
    }

    /**
     * Manual entries are first swapped between related codes according to the order's service
     * method. Any mix-and-match code is then checked for a deal coupon.
     */
    private fun getLegacyCouponCode(session: MobileAppSession, couponCodeFrom: String, manualEntry: Boolean): String? {
        var couponCode: String? = couponCodeFrom
        if (manualEntry) {
            // Trace: a manual "9227" becomes "9222" for DELIVERY and "9221" for CARRYOUT, and
            // stays "9227" for any other service method.
            if (couponCode == "9227") {
                val otherServiceMethodCoupon: String? = when (session.orderData.serviceMethod) {
                    ServiceMethod.DELIVERY -> "9222"
                    ServiceMethod.CARRYOUT -> "9221"
                    else -> couponCode
                }
                couponCode = otherServiceMethodCoupon
            } else if (couponCode == "9221" && session.orderData.serviceMethod == ServiceMethod.DELIVERY) {
                couponCode = "9222"
            } else if (couponCode == "9222" && session.orderData.serviceMethod == ServiceMethod.CARRYOUT) {
                couponCode = "9221"
            }
        }
        // Loads the speciality coupon synchronously. If it is found, it is added directly and null
        // is returned, so handleCouponSelected skips loadStoreCoupon. If it is not found, the
        // remapped code is returned unchanged.
        if (CouponUtil.isJustMixAndMatchCoupon(couponCode)) {
            val mixAndMatchDealCoupon = DataProvider.getPowerDataSource().loadStoreCoupon(
                session.market, session.locale, session.storeProfile.storeId, CouponUtil.getMixAndMatchSpecialityCoupon(couponCode)
            )
            if (mixAndMatchDealCoupon != null) {
                pendingCouponCode = mixAndMatchDealCoupon.code
                addCouponToOrder(session, mixAndMatchDealCoupon)
                return null
            }
        }
        return couponCode
    }

    /**
     * With new coupons, each of the six listed manual codes resolves to the store's mix-and-match
     * coupon. Other codes, and any code that was not entered manually, pass through unchanged.
     */
    private fun getNewCouponCode(session: MobileAppSession, couponCodeFrom: String, manualEntry: Boolean): String? {
        var couponCode: String? = couponCodeFrom
        if (manualEntry) {
            when (couponCode) {
                "5189" -> couponCode = CouponUtil.getStoreMixAndMatchCoupon(session)!!
                "5190" -> couponCode = CouponUtil.getStoreMixAndMatchCoupon(session)!!
                "9224" -> couponCode = CouponUtil.getStoreMixAndMatchCoupon(session)!!
                "9223" -> couponCode = CouponUtil.getStoreMixAndMatchCoupon(session)!!
                "9222" -> couponCode = CouponUtil.getStoreMixAndMatchCoupon(session)!!
                "9221" -> couponCode = CouponUtil.getStoreMixAndMatchCoupon(session)!!
            }
        }
        return couponCode
    }

    /**
     * If the resolved code is null or empty, no further status is posted to
     * loadStoreCouponResponse, so it stays IN_PROGRESS. In the legacy deal path, the result
     * arrives on addCouponToOrderResponse instead.
     */
    fun handleCouponSelected(session: MobileAppSession, couponCodeFrom: String, manualEntry: Boolean = false) = bgViewModelScope.launch {
        _loadStoreCouponResponse.postValue(LoadingDataStatus.IN_PROGRESS to null)
        val couponCode = if (ConfigUtil.isUsingNewCoupons(session)) {
            getNewCouponCode(session, couponCodeFrom, manualEntry)
        } else {
            getLegacyCouponCode(session, couponCodeFrom, manualEntry)
        }
        if (!couponCode.isNullOrEmpty()) {
            // The substitution is checked after remapping, so it applies to the code that the new
            // or legacy rules return.
            if (couponCode == "9174") {
                //replace coupon
                loadStoreCoupon(session, "9220", manualEntry)
            } else {
                loadStoreCoupon(session, couponCode, manualEntry)
            }
        }
    }

    /**
     * coroutineScope makes this function wait for every async load before it returns. Codes
     * already in couponMap are not fetched, and failed loads come back null and are dropped.
     */
    private suspend fun loadHiddenNationalCoupons(session: MobileAppSession) = coroutineScope {
        val nationalCoupons =
            ConfigUtil.getNationalCoupons(session)?.filterNot { session.menu.couponMap.containsKey(it) }
                ?.map { couponCode -> async { loadCouponDetail(session, couponCode!!) } }?.awaitAll()
        nationalCoupons?.forEach { coupon ->
            if (coupon != null) {
                session.menu.couponMap.put(coupon.code, coupon)
            }
        }
    }

    private suspend fun loadCouponDetail(session: MobileAppSession, couponCode: String): Coupon? {
        val response = DominosSDK.getManagerFactory().getStoreManager(session).loadStoreCoupon(couponCode)
        // With a non-zero status no callback is registered, and the result is null at once.
        return if (response.status == 0) getCoupon(response) else null
    }

    fun loadNationalCouponList(session: MobileAppSession, orderHelper: OrderHelper) = bgViewModelScope.launch {
        _loadNationalCouponList.postValue(LoadingDataStatus.IN_PROGRESS to null)
        loadHiddenNationalCoupons(session)
        // SUCCESS is posted even if some hidden coupons failed to load. The list is built only
        // after couponMap has been updated.
        _loadNationalCouponList.postValue(LoadingDataStatus.SUCCESS to CouponUtil.getNationalCouponsList(session, orderHelper))
    }

    /**
     * Posts only a status, so observers read the loaded coupons from couponMap. The async loads
     * are children of this launched job, and SUCCESS follows awaitAll whether or not any coupon
     * loaded.
     */
    fun loadFeaturedCouponIfHidden(mobileAppSession: MobileAppSession) = bgViewModelScope.launch {
        _loadFeaturedCoupon.postValue(LoadingDataStatus.IN_PROGRESS)
        val deferredResults = mutableListOf<Deferred<Coupon?>>()
        val featuredCoupons = ConfigUtil.getFeaturedCoupons(mobileAppSession)?.filterNot { mobileAppSession.menu.couponMap.containsKey(it) }
        featuredCoupons?.forEach { couponCode ->
            val deferred = async { loadCouponDetail(mobileAppSession, couponCode!!) }
            deferredResults.add(deferred)
        }
        val results = deferredResults.awaitAll()
        results.forEach { coupon ->
            if (coupon != null) {
                mobileAppSession.menu.couponMap.put(coupon.code, coupon)
            }
        }
        _loadFeaturedCoupon.postValue(LoadingDataStatus.SUCCESS)
    }
}
