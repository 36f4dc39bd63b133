/*
 * Banner view whose layout comes from getLayoutId. bindSticky fills in that layout for a given
 * coupon code.
 */
package com.bralenor.views.menu

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.bralenor.R
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class SpecialtyUpsellBannerView(
    context: Context
) : BaseLinearLayout(context) {

    fun bindSticky(couponCode: String) {

        val status = getViewById<TextView>(R.id.tv_specialty_description)
        // Only codes that CouponUtil.isCosCoupon accepts replace the description text. Other codes
        // keep whatever text the layout already holds.
        if (CouponUtil.isCosCoupon(couponCode)) {
            status.setText(R.string.prepare_for_a_free_product)

        }
        // The yellow background and the visible egg image are applied for every coupon code.
        status.setBackgroundColor(
            ContextCompat.getColor(
                status.context, com.bralenor.R.color.yellow_shade
            )
        )

        val view = getViewById<View>(R.id.iv_egg)
        view.setViewVisible()

    }


    override fun getLayoutId(): Int {
        return R.layout.view_specialty_pizza_upsell_sticky_banner
    }

    override fun onAfterViews() {
    }


}
