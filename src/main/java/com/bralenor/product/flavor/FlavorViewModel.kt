/*
 * Offers a gluten-free crust coupon when the order already holds a loyalty coupon.
 * getGlutenFreeCrustViewStatus reads the customer's detail map on a background coroutine and posts
 * SHOW_GLUTEN_FREE_CRUST_VIEW to status if it finds a coupon code. onGlutenFreeCrustClicked then
 * loads that code as a store coupon, puts it on the order in place of the loyalty coupon lines,
 * and posts GLUTEN_FREE_COUPON_LOADED with the crust variant set. The SDK callbacks are wrapped in
 * suspend functions that resume with a result. The click must come after a check that found a
 * code, because couponCode is read with a non-null assertion.
 */
package com.bralenor.product.flavor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.core.cart.AddCouponToOrderCallback
import com.bralenor.android.sdk.core.models.CouponWizardLineHolder
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.helper.CartHelper
import com.bralenor.helper.CouponWizardHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.OrderHelper
import com.bralenor.helper.ProductWizardHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class FlavorViewModel(val mSession: MobileAppSession) : BaseViewModel() {

    /**
     * getGlutenFreeCrustViewStatus writes this and onGlutenFreeCrustClicked reads it; it stays
     * null until the check has run.
     */
    var couponCode: String? = null
    private val _loadingData = MutableLiveData<LoadingDataStatus>()
    /**
     * These are events for the view. They are posted from background coroutines, so postValue is
     * used.
     */
    val status = MutableLiveData<Status>()
    /**
     * Set only after the coupon loads, from the target product code of the first coupon wizard
     * line holder.
     */
    var glutenFreeCrustVariant: Variant? = null

    companion object {
        const val GFCRUST = "GFCRUST"
        const val GFCRUST_NEW = "IS_GLUTEN_FREE_CUSTOMER"
        /**
         * A detail value equal to this string, ignoring case, marks the customer as eligible.
         */
        const val CODECRUST = "1"
        /**
         * These are the result codes that loadCoupon resumes with.
         */
        const val COUPON_LOADED = 0
        const val COUPON_FAILED = 1
    }



    fun getGlutenFreeCrustViewStatus() {
        // Nothing happens unless the order already holds a loyalty coupon.
        if (!CouponUtil.isOrderContainsLoyaltyCoupon(mSession)) return
        bgViewModelScope.launch {
            couponCode = getLoyaltyGlutenFreeCouponCode()
            // A null code and an empty one ("" comes back for customers who are not signed in)
            // both mean no offer.
            if (!couponCode.isNullOrBlank()) {
                status.postValue(Status.SHOW_GLUTEN_FREE_CRUST_VIEW)
            }
        }
    }

    val loadingData: LiveData<LoadingDataStatus>
        get() = _loadingData

    // Resolves the gluten-free coupon code from the signed-in customer's loyalty details;
    // the newer flag takes precedence over the legacy crust entry.
    private suspend fun getLoyaltyGlutenFreeCouponCode() = suspendCoroutine<String?> { continuation ->
        val customer = CustomerAgent.getCustomer(mSession)
        // Resumes with an empty string, not null; the caller treats both the same.
        if (customer == null || customer !is AuthorizedCustomer) {
            continuation.resume("")
            return@suspendCoroutine
        }
        // The cached session map is used first, and the data source lookup only when it is null.
        var customerDetailsMap = mSession.customerDetailMap
        if (customerDetailsMap == null) {
            customerDetailsMap = DataProvider.getCustomerDetailDataSource()
                .getCustomerDetail(customer.email, customer)
        }
        var couponCode: String? = null
        if (customerDetailsMap != null) {
            if (customerDetailsMap.containsKey(GFCRUST)) {
                val value = customerDetailsMap[GFCRUST]?.value
                if (value.equals(CODECRUST, false)) {
                    val customField =
                        customerDetailsMap[GFCRUST]
                    if (customField != null) {
                        couponCode = customField.code
                    }
                }
            }

            // This runs after the GFCRUST check, so it overrides it. For example, if GFCRUST has
            // value "1" and code X and this flag is also "1", the result is the literal "GFCRUST",
            // not X.
            if (customerDetailsMap.containsKey(GFCRUST_NEW)) {
                val value = customerDetailsMap[GFCRUST_NEW]?.value
                if (value.equals(CODECRUST, false)) {
                    couponCode = GFCRUST
                }
            }
        }
        continuation.resume(couponCode)
    }

    fun onGlutenFreeCrustClicked() {
        // Set synchronously with value before the launch; later states are posted from the
        // callbacks.
        _loadingData.value = LoadingDataStatus.IN_PROGRESS
        bgViewModelScope.launch {
            // Throws if no code was stored by an earlier check.
            val result = loadCoupon(couponCode!!)
            // On COUPON_FAILED nothing is posted to status; loadingData already reports FAILED.
            if (result == COUPON_LOADED) {
                glutenFreeCrustVariant = MenuHelper(mSession)
                    .getVariant((mSession.couponWizardLineHolders[0] as CouponWizardLineHolder).group!!.targetProductCode)
                status.postValue(Status.GLUTEN_FREE_COUPON_LOADED)
            }
        }
    }

    /**
     * Chains two asynchronous calls: load the store coupon, then add it to the order. Each of the
     * four end callbacks posts a loading state and resumes the continuation with a result code.
     */
    private suspend fun loadCoupon(couponCode: String) = suspendCoroutine<Int> { continuation ->
        DominosSDK.getManagerFactory().getStoreManager(mSession).loadStoreCoupon(couponCode)
            .setCallback(object : LoadStoreCouponCallback {
                override fun onStoreCouponLoaded(coupon: Coupon) {
                    // Loyalty coupon lines are removed before the add is attempted, so they are
                    // gone even if the add fails.
                    OrderHelper(mSession).removeAllLoyaltyCouponsLines()
                    val helper = CartHelper(mSession)
                    helper.addCouponToOrder(coupon)
                        .setCallback(object : AddCouponToOrderCallback {
                            override fun onCouponAdded(
                                orderCoupon: OrderCoupon,
                                couponStatusType: CouponWizardHelper.CouponErrorType
                            ) {
                                val couponWizardHelper = CouponWizardHelper(mSession)
                                // Both wizard helpers are initialized before SUCCESS is posted and
                                // the continuation resumes.
                                ProductWizardHelper(mSession).initialize(
                                    MenuHelper(
                                        mSession
                                    ).getProductFromVariantCode(
                                        (mSession.couponWizardLineHolders[0] as CouponWizardLineHolder).group!!.targetProductCode
                                    )
                                )
                                couponWizardHelper.initialize(orderCoupon)
                                _loadingData.postValue(LoadingDataStatus.SUCCESS)
                                continuation.resume(COUPON_LOADED)
                            }

                            override fun onCouponFailed(orderCoupon: OrderCoupon, couponErrorType: CouponWizardHelper.CouponErrorType) {
                                _loadingData.postValue(LoadingDataStatus.FAILED)
                                continuation.resume(COUPON_FAILED)
                            }
                        }).execute()
                }

                override fun onCouponLoadFailed() {
                    _loadingData.postValue(LoadingDataStatus.FAILED)
                    continuation.resume(COUPON_FAILED)
                }

                override fun onRequestFailure() {
                    _loadingData.postValue(LoadingDataStatus.FAILED)
                    continuation.resume(COUPON_FAILED)
                }
            }).execute()
    }

    /**
     * Values that flow through status, in the order the flow posts them.
     */
    enum class Status {
        SHOW_GLUTEN_FREE_CRUST_VIEW,
        GLUTEN_FREE_COUPON_LOADED
    }
}
