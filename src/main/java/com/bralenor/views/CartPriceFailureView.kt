package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.R

/**
 * The note at the top of the cart when pricing the order failed (the cart's CartPriceOrderDelegate shows it and hides
 * it on the next success; pulling the cart down prices again). Built in code.
 */
class CartPriceFailureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.cart_price_failure) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
