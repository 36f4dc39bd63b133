/*
 * Keeps the cart's coupon section in step with two view-model streams. Each emission of
 * refreshCartViewsData rebuilds the coupon lines from the session's order coupons.
 * addCouponToOrderStatus drives the loading indicator and then executes the SDK response, whose
 * callback either continues the coupon flow or shows an alert. The init block observes with
 * viewLifecycleOwner and draws immediately, so the fragment's view must exist when the delegate is
 * constructed.
 */
package com.bralenor.cart

import android.view.View
import android.widget.LinearLayout
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.android.sdk.core.cart.AddCouponToOrderCallback
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.helper.CouponWizardHelper.CouponErrorType
import com.bralenor.utils.AlertType
import com.bralenor.utils.ViewUtil
import com.bralenor.views.CouponLineView

/**
 * The cart's coupon section: one line per coupon of the order (a tap customizes it, a long tap asks to remove it),
 * redrawn with the cart's views; and the outcome of a coupon added from the cart (the home banner's, the loyalty
 * upsell's): added, it is priced (or customized when it still needs products); refused, the reason is shown.
 */
class CartCouponsViewDelegate(private val fragment: CartMainFragment, private val session: MobileAppSession) {

    /**
     * Looked up lazily, but the first use is in init's showCouponViews, so the lookup actually
     * happens during construction.
     */
    private val couponsContainer by lazy { findCouponsContainer(this) }

    private val couponsHeader by lazy { findCouponsHeader(this) }

    init {
        // The Boolean value is ignored: any emission rebuilds the whole coupon list.
        fragment.viewModel.refreshCartViewsData.observe(fragment.viewLifecycleOwner) { onRefreshCouponViews(this, it) }
        fragment.viewModel.addCouponToOrderStatus.observe(fragment.viewLifecycleOwner) { onCouponStatusChanged(this, it) }
        showCouponViews()
    }

    private fun showCouponViews() {
        // Cleared first so that each redraw replaces the lines instead of appending duplicates.
        couponsContainer.removeAllViews()
        val orderCoupons = session.orderCoupons.orEmpty()
        orderCoupons.forEach { orderCoupon ->
            val couponLineView = CouponLineView(fragment.requireContext())
            // Each line is bound to both the order coupon and the coupon found in the session by
            // its code.
            couponLineView.bind(orderCoupon, CouponUtil.getCouponFromCouponCode(orderCoupon.couponCode, session))
            couponLineView.setOnClickListener { fragment.onCouponItemClicked(orderCoupon) }
            couponLineView.setOnLongClickListener {
                fragment.showDeleteConfirmationProductCoupon(orderCoupon)
                // Returning true consumes the long press, so the tap handler does not run as well.
                true
            }
            ViewUtil.cartScreenAddDividerMargin(couponLineView)
            couponsContainer.addView(couponLineView)
        }
        // The header disappears when the session has no order coupons, including when the list is
        // null.
        couponsHeader.visibility = if (orderCoupons.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onCouponAdded(orderCoupon: OrderCoupon, couponStatusType: CouponErrorType, shouldCheckout: Boolean) {
        // A view refresh is requested in both branches before the coupon is customized or the
        // order priced.
        fragment.viewModel.refreshCartViews()
        if (couponStatusType == CouponErrorType.VALID_COUPON) {
            // the coupon still waits for its products: the coupon wizard fills it
            fragment.viewModel.handleCouponNeedCustomization(orderCoupon)
        } else {
            fragment.priceOrderDelegate.priceOrder(shouldCheckout)
        }
    }

    private fun onCouponFailed(couponErrorType: CouponErrorType) {
        // Only an exclusivity violation gets its own alert; every other error type falls back to
        // the invalid-coupon alert.
        val alertType = if (couponErrorType == CouponErrorType.COUPON_EXCLUSIVITY_VIOLATION) AlertType.COUPON_CANNOT_COMBINE
        else AlertType.COUPON_INVALID
        fragment.generateSimpleAlertDialog(alertType).show(fragment.childFragmentManager)
    }

    companion object {
        /**
         * These are static helpers that take the delegate explicitly. They are the targets of the
         * lazy lookups and observers in the instance code above.
         */
        @JvmStatic
        fun findCouponsContainer(delegate: CartCouponsViewDelegate): LinearLayout =
            delegate.fragment.getViewById(R.id.cart_ll_coupon_item_container)

        @JvmStatic
        fun findCouponsHeader(delegate: CartCouponsViewDelegate): View =
            delegate.fragment.getViewById(R.id.cart_ll_coupon_container)

        @JvmStatic
        fun onRefreshCouponViews(delegate: CartCouponsViewDelegate, refresh: Boolean?) {
            delegate.showCouponViews()
        }

        @JvmStatic
        fun onCouponStatusChanged(
            delegate: CartCouponsViewDelegate,
            status: Pair<LoadingDataStatus, Pair<Response<AddCouponToOrderCallback>, Boolean>?>,
        ) {
            // IN_PROGRESS shows loading. SUCCESS hides it and executes the response. Every other
            // status hides loading and shows the invalid-coupon alert.
            when (status.first) {
                LoadingDataStatus.IN_PROGRESS -> delegate.fragment.showLoading()
                LoadingDataStatus.SUCCESS -> {
                    delegate.fragment.hideLoading()
                    // A SUCCESS without a payload stops here, after loading has already been
                    // hidden.
                    val (response, shouldCheckout) = status.second ?: return
                    // The shouldCheckout flag taken from the status pair is captured, so a
                    // successful addition prices the order with the caller's original intent.
                    response.setCallback(object : AddCouponToOrderCallback {
                        override fun onCouponAdded(orderCoupon: OrderCoupon, couponStatusType: CouponErrorType) =
                            delegate.onCouponAdded(orderCoupon, couponStatusType, shouldCheckout)

                        // The failed coupon itself is not used; only the error type chooses the
                        // alert.
                        override fun onCouponFailed(orderCoupon: OrderCoupon, couponErrorType: CouponErrorType) =
                            delegate.onCouponFailed(couponErrorType)
                    }).execute()
                }
                else -> {
                    delegate.fragment.hideLoading()
                    delegate.fragment.generateSimpleAlertDialog(AlertType.COUPON_INVALID).show(delegate.fragment.childFragmentManager)
                }
            }
        }
    }
}
