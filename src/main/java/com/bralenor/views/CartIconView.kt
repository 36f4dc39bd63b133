package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bralenor.R

/**
 * The cart button of the older home's toolbar and the older menu: the cart icon with the number
 * of products in the cart on it (bind).
 */
class CartIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val countView = TextView(context)

    init {
        val icon = ImageView(context)
        icon.setImageResource(R.drawable.dom_ic_cart_outline)
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        countView.gravity = Gravity.CENTER
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows the number of products in the cart (as OrderUtil.getAddedProductQuantity gives it). */
    fun bind(count: String) {
        countView.text = count
    }
}
