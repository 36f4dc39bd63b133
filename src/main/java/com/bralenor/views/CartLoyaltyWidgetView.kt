package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.R

/**
 * The cart's loyalty widget: a title and the holder the cart's LoyaltyViewDelegate puts the loyalty widget fragment
 * in (id cv_cart_loyalty_view_holder) for an enrolled customer. Built in code.
 */
class CartLoyaltyWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleText = TextView(context).apply {
        id = R.id.cv_cart_loyalty_view_text
        setText(R.string.cart_loyalty_title)
    }

    init {
        orientation = VERTICAL
        addView(titleText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(FrameLayout(context).apply { id = R.id.cv_cart_loyalty_view_holder },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun hideTitleText() {
        titleText.visibility = View.GONE
    }
}
