package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.vallerel.R

/**
 * A coupon's line: in the cart the coupon in the order (its name, else its code); in the coupon wizard a line still
 * waiting for its product. Built in code.
 */
class CouponLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleText = TextView(context)
    private val subtitleText = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(titleText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitleText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The cart's coupon line: the menu coupon's name (the order coupon's code when the menu has none). */
    fun bind(orderCoupon: OrderCoupon, coupon: Coupon?) {
        titleText.text = coupon?.name ?: orderCoupon.couponCode
        subtitleText.text = ""
    }

    /** A wizard line without its product yet: tapping it picks one. */
    fun bindCouponWiz(couponLabel: String?) {
        titleText.text = couponLabel
        subtitleText.text = context.getString(R.string.choose_item)
    }
}
