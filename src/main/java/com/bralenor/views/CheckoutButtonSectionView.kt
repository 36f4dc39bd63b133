package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.bralenor.R

/**
 * The cart's checkout buttons (under the totals, and alone on an empty cart): checkout, and checkout with PayPal when
 * the store takes it; taps go to an [OnButtonClickListener]. Built in code.
 */
class CheckoutButtonSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told which checkout the customer chose. */
    interface OnButtonClickListener {
        fun onCheckoutClick()
        fun onPayPalClick()
    }

    private val checkoutButton = Button(context).apply {
        id = R.id.checkout_button_section_checkout
        setText(R.string.cart_checkout)
    }
    private val payPalButton = Button(context).apply {
        id = R.id.checkout_button_section_paypall
        setText(R.string.cart_checkout_with_paypal)
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        addView(checkoutButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(payPalButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setClickListener(listener: OnButtonClickListener?) {
        checkoutButton.setOnClickListener { listener?.onCheckoutClick() }
        payPalButton.setOnClickListener { listener?.onPayPalClick() }
    }

    fun setButtonsEnabled(enabled: Boolean) {
        checkoutButton.isEnabled = enabled
        payPalButton.isEnabled = enabled
    }

    fun showPayPalButton() {
        payPalButton.visibility = View.VISIBLE
    }

    fun hidePayPalButton() {
        payPalButton.visibility = View.GONE
    }
}
