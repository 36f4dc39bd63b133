/*
 * Drives the gluten-free crust offer for orders that already hold a loyalty coupon.
 * getGlutenFreeCrustViewStatus looks up the signed-in customer's gfCrust coupon code and passes
 * SHOW_GLUTEN_FREE_CRUST_VIEW to status.a when one exists. onGlutenFreeCrustClicked then loads
 * that coupon, swaps it in for the order's loyalty coupon lines, stores the crust variant and
 * passes GLUTEN_FREE_COUPON_LOADED. Both run in GlobalScope coroutines, and loadCoupon turns the
 * SDK's nested callbacks into one suspend result. couponCode and glutenFreeCrustVariant carry
 * state between these steps.
 */
package com.bralenor.menu

import androidx.lifecycle.p
import androidx.lifecycle.y
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.core.cart.AddCouponToOrderCallback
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MenuViewModel(val mSession: MobileAppSession) : y() {
    /**
     * Set by getGlutenFreeCrustViewStatus and read with !! by onGlutenFreeCrustClicked, so a click
     * must follow a lookup that stored a code.
     */
    var couponCode: String? = null
    /**
     * Stays null until a gluten-free coupon has loaded.
     */
    var glutenFreeCrustVariant = null as Variant?
    val status = p<Status>()

    fun getGlutenFreeCrustViewStatus() {
        // Without a loyalty coupon in the order no lookup runs, and couponCode keeps whatever
        // value it had.
        if (!CouponUtil.isOrderContainsLoyaltyCoupon(mSession)) return
        GlobalScope.launch {
            couponCode = getLoyaltyGlutenFreeCouponCode()
            // isNullOrBlank covers both a missing gfCrust code and the empty string returned for
            // customers who are not authorized.
            if (!couponCode.isNullOrBlank()) {
                status.a(Status.SHOW_GLUTEN_FREE_CRUST_VIEW)
            }
        }
    }

    private suspend fun getLoyaltyGlutenFreeCouponCode(): String? {
        val customer = CustomerAgent.getCustomer(mSession)
        if (customer !is AuthorizedCustomer) return ""
        val dataProvider = DataProvider.getCustomerDetailDataSource()
        val customerDetail = dataProvider.getCustomerDetail(customer.email)
        return customerDetail?.gfCrust?.code
    }

    /**
     * Resolves to COUPON_LOADED or COUPON_FAILED; each callback resumes the continuation once. The
     * chain is: load the store coupon, then remove loyalty lines and add it to the order, then set
     * up the wizard helpers.
     */
    private suspend fun loadCoupon(couponCode: String): Int = suspendCoroutine { continuation ->
        val loadStoreCouponCommand = DominosSDK.getManagerFactory().getStoreManager(mSession).loadStoreCoupon(couponCode)
        loadStoreCouponCommand.setCallback(object : LoadStoreCouponCallback {
            override fun onRequestFailure() {
                continuation.resume(COUPON_FAILED)
            }

            override fun onStoreCouponLoaded(coupon: Coupon?) {
                val orderHelper = OrderHelper(mSession)
                // Loyalty coupon lines are removed before the add, so the gluten-free coupon
                // replaces them instead of being stacked with them.
                orderHelper.removeAllLoyaltyCouponsLines()
                val cartHelper = CartHelper(mSession)
                val addCouponToOrderCommand = cartHelper.addCouponToOrder(coupon!!)
                addCouponToOrderCommand.setCallback(object : AddCouponToOrderCallback {
                    override fun onCouponAdded(coupon: OrderCoupon?, type: CouponWizardHelper.CouponErrorType?) {
                        val couponWizardHelper = CouponWizardHelper(mSession)
                        val productWizardHelper = ProductWizardHelper(mSession)
                        val menuHelper = MenuHelper(mSession)
                        // Relies on the order holding at least one coupon wizard line holder; the
                        // first one's group names the product that the product wizard is set up
                        // with.
                        val couponWizardLineHolder = mSession.couponWizardLineHolders[0]
                        val couponProductGroup = couponWizardLineHolder.group
                        val product = menuHelper.getProductFromVariantCode(couponProductGroup!!.targetProductCode)
                        productWizardHelper.initialize(product)
                        // Both wizards are initialized before resuming, so the caller already has
                        // them set up when it receives COUPON_LOADED.
                        couponWizardHelper.initialize(coupon)
                        continuation.resume(COUPON_LOADED)
                    }

                    override fun onCouponFailed(coupon: OrderCoupon?, type: CouponWizardHelper.CouponErrorType?) {
                        continuation.resume(COUPON_FAILED)
                    }
                })

                addCouponToOrderCommand.execute()
            }

            override fun onCouponLoadFailed() {
                continuation.resume(COUPON_FAILED)
            }
        })
        // execute is called after setCallback, so the callback is already attached when a result
        // comes back.
        loadStoreCouponCommand.execute()
    }

    fun onGlutenFreeCrustClicked() {
        GlobalScope.launch {
            // couponCode!! throws if no lookup stored a code; a COUPON_FAILED result leaves status
            // untouched.
            val status = loadCoupon(couponCode!!)
            if (status == COUPON_LOADED) {
                val menuHelper = MenuHelper(mSession)
                val couponWizardLineHolder = mSession.couponWizardLineHolders[0]
                val couponProductGroup = couponWizardLineHolder.group
                // Looks up the variant from the same first line holder's target product code that
                // loadCoupon used.
                glutenFreeCrustVariant = menuHelper.getVariant(couponProductGroup.targetProductCode)
                this@MenuViewModel.status.a(Status.GLUTEN_FREE_COUPON_LOADED)
            }
        }
    }

    enum class Status {
        SHOW_GLUTEN_FREE_CRUST_VIEW, GLUTEN_FREE_COUPON_LOADED
    }

    companion object {
        /**
         * Result codes of loadCoupon; only COUPON_LOADED leads to a status update.
         */
        const val COUPON_FAILED = 1
        const val COUPON_LOADED = 0
    }
}
