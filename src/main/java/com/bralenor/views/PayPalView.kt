/*
 * Shows a PayPal payment row with a checkout image button and a radio button. bind swaps the
 * checkout button for the radio and checkmark once an account nonce exists. enableDisablePayPalBt
 * dims and blocks the row when the flag is true and restores it otherwise. The registered listener
 * hears checkout clicks and radio changes to checked.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import com.braintreepayments.api.PayPalAccountNonce
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.views.custom.TextView

class PayPalView(context: Context, attributeSet: AttributeSet) : BaseLinearLayout(context, attributeSet) {

    /**
     * Each lazy view is looked up on first use and cached for later calls.
     */
    private val checkoutButton by lazy { getViewById(R.id.checkoutBt) as ImageButton }
    private val radioButton by lazy { getViewById(R.id.paypalRadioBt) as RadioButton }

    override fun getLayoutId(): Int = R.layout.view_paypal

    override fun onAfterViews() {
    }

    fun bind(payPalAccountNonce: PayPalAccountNonce) {
        // set the info for the PayPal account
        (getViewById(R.id.radio_info_content_tv) as TextView).text = payPalAccountNonce.f()

        // hide paypal checkout button
        (getViewById(R.id.checkoutBt) as ImageButton).visibility = View.GONE
        radioButton.visibility = View.VISIBLE
        (getViewById(R.id.checkmarkIv) as ImageView).visibility = View.VISIBLE
    }

    /**
     * True halves the opacity of the row and the button, disables both, unchecks a visible radio
     * and shows the not-selectable text. False reverses each step, including re-checking the
     * radio.
     */
    fun enableDisablePayPalBt(isApplePayInserted: Boolean) {
        if (isApplePayInserted) {
            checkoutButton.isEnabled = false
            // The radio is only made visible by bind, so before binding its state is left
            // untouched.
            if (radioButton.visibility == View.VISIBLE) {
                radioButton.isEnabled = false
                radioButton.isChecked = false
            }
            checkoutButton.alpha = 0.5f
            alpha = 0.5f
            (getViewById(R.id.paypal_not_selectable_tv) as TextView).visibility = View.VISIBLE
        } else {
            checkoutButton.isEnabled = true
            if (radioButton.visibility == View.VISIBLE) {
                radioButton.isEnabled = true
                // Checking here fires the checked-change listener, so a registered listener's
                // onPayPalRadioBtClicked also runs.
                radioButton.isChecked = true
            }
            checkoutButton.alpha = 1f
            alpha = 1f
            (getViewById(R.id.paypal_not_selectable_tv) as TextView).visibility = View.GONE
        }
    }

    fun setRadioButtonChecked(bool: Boolean) {
        radioButton.isChecked = bool
    }

    interface OnImageBtRadioBtClicked {
        fun onPayPalImageBtClicked()
        fun onPayPalRadioBtClicked(payPalView: PayPalView)
    }

    fun setOnPayPalImageBtClicked(listener: OnImageBtRadioBtClicked) {
        checkoutButton.setOnClickListener { listener.onPayPalImageBtClicked() }
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            listener.onPayPalRadioBtClicked(this)
        }
    }

}
