/*
 * Builds the cart's coupon section from two lists, one for loyalty coupons and one for all other
 * coupons, with each row being a CartNewCouponAbTestView. onAfterViews must look up both lists
 * before callers add rows one at a time. Each row keeps its OrderCoupon in its tag, so the click
 * and long-click handlers pass that same line back through OnCouponsClicked. bind works separately
 * and only reveals the savings line.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.utils.FormatUtil

class CartNewCouponView(context: Context, attributeSet: AttributeSet) : BaseLinearLayout(context, attributeSet) {

    private lateinit var loyaltyCouponLayout: LinearLayout
    private lateinit var couponsLayout: LinearLayout

    /**
     * Both lists are looked up here because addCoupon and addLoyaltyCoupon write to the lateinit
     * fields, which throw if they are read before this runs.
     */
    override fun onAfterViews() {
        this.loyaltyCouponLayout = getViewById(R.id.view_cart_loyalty_coupons)
        this.couponsLayout = getViewById(R.id.view_cart_coupons)
    }

    fun addCoupon(listener: OnCouponsClicked, couponName: String, couponLine: OrderCoupon) {
        // The list is made visible on the first add. Rows only accumulate and nothing is ever
        // removed, so adding the same coupon twice gives two rows.
        couponsLayout.visibility = View.VISIBLE
        val couponView = CartNewCouponAbTestView(context)
        couponView.bind(couponName, false)
        couponView.tag = couponLine
        couponView.setOnClickListener { listener.onCouponClick(couponView.tag as OrderCoupon) }
        couponView.setOnLongClickListener {
            listener.onCouponLongClick(couponView.tag as OrderCoupon)
            true
        }
        couponsLayout.addView(couponView)
    }

    fun addLoyaltyCoupon(
            listener: OnCouponsClicked,
            couponName: String,
            couponLine: OrderCoupon
    ) {
        loyaltyCouponLayout.visibility = View.VISIBLE
        val couponView = CartNewCouponAbTestView(context)
        couponView.tag = couponLine
        couponView.bind(couponName, true)
        couponView.setOnClickListener { listener.onCouponClick(couponView.tag as OrderCoupon) }
        couponView.setOnLongClickListener {
            listener.onCouponLongClick(couponView.tag as OrderCoupon)
            true
        }
        loyaltyCouponLayout.addView(couponView)
    }

    fun bind(amountsBreakdown: AmountsBreakdown?) {
        // The savings line appears only when a breakdown exists and its savings are above zero.
        // Otherwise the view keeps its layout default.
        if (amountsBreakdown != null && amountsBreakdown.savings > 0) {
            getViewById<TextView>(R.id.view_cart_tv_you_saved).visibility = View.VISIBLE
            getViewById<TextView>(R.id.view_cart_tv_amount).text =
                    FormatUtil.formatPrice(session.orderData.amountsBreakdown.savings)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.coupon_ab_test_view
    }

    interface OnCouponsClicked {
        fun onCouponClick(couponLine: OrderCoupon)
        fun onCouponLongClick(couponLine: OrderCoupon)
    }
}
