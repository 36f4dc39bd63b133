/*
 * Connects the checkout bread-promotion widget to the order. When the user picks a variant, it
 * gets a coupon code from the view model, or reuses the cached one. It then registers a hidden
 * one-item coupon, adds the variant's product line to the session order and reprices. Observers on
 * the view model's price and coupon LiveData then drive the widget: a successful or warning price
 * refreshes it, and a failed price after a claim rolls the claim back. The flags isAnEvent and
 * updateToAfterClaim carry state from the claim path to the price observer.
 */
package com.bralenor.checkout

import androidx.lifecycle.LiveData
import com.bralenor.MobileAppSession
import com.bralenor.breadburn.BreadBurnsCoupon
import com.bralenor.breadburn.BreadBurnsWidget
import com.bralenor.breadburn.Options
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.CartManager
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import com.bralenor.ecommerce.order.models.coupon.CouponTags
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.fragments.checkout.ProfiledCheckoutFragment
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.AlertType

class BreadBurnsDelegate(
    private val fragment: ProfiledCheckoutFragment,
    private val mCheckoutViewModel: CheckoutViewModel,
    private val mSession: MobileAppSession,
    private val breadburnsResponse: Options
) : BreadBurnsWidget.Listener {

    /**
     * Built in the init block, so it needs the fragment attached to a context when this delegate
     * is constructed.
     */
    val mBreadBurnsWidget: BreadBurnsWidget by lazy {
        BreadBurnsWidget(fragment.requireContext())
    }

    /**
     * Set once the view model returns a code. Later claims reuse it, and removal matches coupons
     * against it; nothing here resets it.
     */
    private var mCouponCode: String? = null
    var isAnEvent: Boolean = false
    /**
     * True from a claim until removal. The price observer uses it to decide whether a failed price
     * must undo the claim.
     */
    var updateToAfterClaim: Boolean = false

    private lateinit var mTargetedPromotionProduct: OrderProduct

    private val cartManager: CartManager by lazy {
        DominosSDK.getManagerFactory().getCartManager(mSession)
    }

    /**
     * Binding and observer registration both run at construction, with the fragment as the
     * lifecycle owner of the observers.
     */
    init {
        val vestedPointBalance = mSession.loyaltyData.customerLoyalty.vestedPointBalance
        mBreadBurnsWidget.bind(
            this,
            vestedPointBalance,
            breadburnsResponse, MenuHelper(mSession)
        )

        initBreadBurnListeners()
    }

    override fun generateCoupon(offerId: String, variantCode: String) {
        fragment.showLoading()
        // A cached code skips the request, so re-selecting a variant adds the coupon and product
        // straight away.
        mCouponCode?.let {
            addCouponAndProductBreadBurns(it, variantCode)
        } ?: let {
            mCheckoutViewModel.generateBreadBurnsCoupon(
                offerId,
                CustomerAgent.getCustomer(mSession).email,
                variantCode
            )
        }
    }

    override fun removeBreadFromCart() {
        removeCouponAndProductFromCart()
    }


    private fun addCouponAndProductBreadBurns(couponCode: String, variantCode: String) {
        val coupon = createCoupon(couponCode)

        // The session keeps the coupon definition under its code, next to the order coupon that
        // createCoupon adds to the cart.
        mSession.couponMap[couponCode] = coupon
        updateToAfterClaim = true
        isAnEvent = true
        mTargetedPromotionProduct =
            MenuHelper(mSession).createProductLineFromVariantCode(variantCode)

        // The product is added before pricing so that the price request includes both the coupon
        // and its product.
        mSession.orderProducts.add(mTargetedPromotionProduct)
        mCheckoutViewModel.priceOrder(mSession)
    }


    /**
     * Status 0 is a success and status 1 a warning.
     */
    private fun checkIfCallbackReturnsSuccessOrWarning(callback: Response<PriceOrderCallback>): Boolean {
        // For example, status 2 returns false. After a claim, that sends the price observer into
        // rollback.
        if (callback.status == 0 || callback.status == 1) {

            return true
        } else {
            return false
        }
    }

    /**
     * @param promoCode = couponCode
     */
    private fun createCoupon(promoCode: String): Coupon {
        val coupon1 = OrderCoupon()
        coupon1.couponCode = promoCode
        // Adds the coupon to the cart order. The Coupon built below is only the definition stored
        // in the session map.
        cartManager.addCoupon(coupon1)

        val coupon = Coupon()
        coupon.code = promoCode
        val productGroup = CouponProductGroup()
        // One unit of any of the promotion's variant codes satisfies the coupon.
        productGroup.requiredQty = 1
        productGroup.productCodes = breadburnsResponse.variantCodes

        coupon.productGroups = mutableListOf(productGroup)
        coupon.tags =
            CouponTags().apply {
                this.isHidden = true
            }

        return coupon
    }

    /**
     * Observes the data from the viewModel ONLY the BreadBurns related ones.
     */
    private fun initBreadBurnListeners() {
        mCheckoutViewModel.priceOrderResponseData.observe(fragment) { callback ->
            if (checkIfCallbackReturnsSuccessOrWarning(callback)) {

                if (isAnEvent) {
                    mBreadBurnsWidget.updateLayout(updateToAfterClaim)
                }

            } else if (updateToAfterClaim) {
                // Passes false so no new price request starts from inside the price observer.
                // Removal also clears updateToAfterClaim, so the next line passes false.
                removeCouponAndProductFromCart(false)
                mBreadBurnsWidget.clearCheck()
                mBreadBurnsWidget.updateLayout(updateToAfterClaim)
            }
        }

        mCheckoutViewModel.getBreadBurnsCouponCode.observe(fragment) { breadBurnsCouponData ->
            when (breadBurnsCouponData.first) {
                LoadingDataStatus.SUCCESS -> {

                    val data = breadBurnsCouponData.second
                    fragment.hideLoading()
                    // Cached before adding, so a retry or removal uses the same code.
                    mCouponCode = data.code

                    addCouponAndProductBreadBurns(data.code, data.variant)
                }
                LoadingDataStatus.FAILED -> {
                    fragment.hideLoading()
                    mBreadBurnsWidget.clearCheck()
                    mBreadBurnsWidget.updateLayout(false)
                    fragment.showAlert(AlertType.GENERIC_ERROR,
                        "ProfiledCheckoutFragment")
                }

                LoadingDataStatus.IN_PROGRESS -> {
                    // Keeps the loader visible while the code request is pending.
                    fragment.showLoading()
                }

                else -> {}
            }
        }
    }

    /**
     * Removes, case-insensitively, every order coupon matching the cached code and every order
     * product whose variant is any promotion variant code. It reprices unless the call comes from
     * a failed price.
     */
    private fun removeCouponAndProductFromCart(notFromFailure: Boolean = true) {
        // remove coupon from cart
        mSession.orderCoupons.removeAll { coupon: OrderCoupon ->
            coupon.couponCode.equals(mCouponCode, true)
        }

        //remove product from Cart
        breadburnsResponse.variantCodes.forEach {
            mSession.orderProducts.removeAll { product: OrderProduct ->
                product.variantCode.equals(it, true)
            }
        }

        // Cleared so later failed prices are no longer treated as a claim to undo.
        updateToAfterClaim = false
        if (notFromFailure) {
            mCheckoutViewModel.priceOrder(mSession)
        }
    }

}
