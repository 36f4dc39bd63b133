/*
 * Renders one coupon row in the cart. It fills the details text in bind, and bind also switches
 * the row to a loyalty style when asked.
 */
package com.bralenor.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.TextView

class CartNewCouponAbTestView(context: Context) : BaseLinearLayout(context) {

    override fun onAfterViews() {

    }

    override fun getLayoutId(): Int {
        return R.layout.cart_new_coupon_ab_test_view
    }

    /*
     * For loyalty coupons the loyalty banner is shown and the "your coupon" label and divider are hidden
     */
    fun bind(couponDetails: String,
             loyalty: Boolean) {
        getViewById<TextView>(R.id.view_cart_coupon_ab_test_details).text = couponDetails
        // Only the loyalty case changes visibility. With false, the banner, label and divider keep
        // the visibility the layout declares.
        if (loyalty) {
            findViewById<LinearLayout>(R.id.view_cart_coupons_loyalty_banner).visibility = View.VISIBLE
            getViewById<TextView>(R.id.view_cart_coupons_your_coupon).visibility = View.GONE
            getViewById<DividerView>(R.id.view_cart_coupons_divider).visibility = View.GONE
        }
    }
}
