/*
 * Shows one Braintree payment option, PayPal or Venmo, as a selectable row. The choice is fixed in
 * init from a styled attribute, and onAfterViews swaps in the Venmo images and texts when needed.
 * The host registers one listener that hears checkout-button taps and the radio becoming checked.
 * Radio changes switch the row between a "pay with" prompt and the payment image, or into the
 * accepted state once bindBraintreePaymentNonce has shown an email.
 */
package com.bralenor.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.isVisible
import com.bralenor.views.custom.TextView
import com.vallerel.R

/**
 * Customized View for braintree payments supporting Paypal & Venmo.
 */
@SuppressLint("NonConstantResourceId")
class BraintreePaymentView(
        context: Context,
        attributeSet: AttributeSet
) : BaseLinearLayout(context, attributeSet) {

    /**
     * Both callbacks pass isVenmoPayment so one host listener can tell a PayPal row from a Venmo
     * row.
     */
    interface OnImageBtRadioBtClicked {
        fun onBraintreePaymentImageBtClicked(isVenmo: Boolean)
        fun onBraintreePaymentRadioBtClicked(braintreePaymentView: BraintreePaymentView, isVenmo: Boolean)
    }

    companion object {
        /**
         * A missing attribute falls back to PAYPAL_TYPE, and only a value equal to VENMO_TYPE
         * selects Venmo.
         */
        private const val PAYPAL_TYPE = 0
        private const val VENMO_TYPE = 1
    }

    /**
     * Each child view is looked up on first use and then cached by lazy.
     */
    private val checkoutButton: ImageButton by lazy { getViewById<ImageButton>(R.id.image_button_checkout) }
    private val radioButton: RadioButton by lazy { getViewById<RadioButton>(R.id.rb_braintree) }
    private val payWithText: TextView by lazy { getViewById<TextView>(R.id.tv_pay_with) }
    private val paymentContainer: ConstraintLayout by lazy { getViewById<ConstraintLayout>(R.id.image_view_container) }
    private val paymentImage: ImageView by lazy { getViewById<ImageView>(R.id.image_view_cc) }
    private val emailTextView: TextView by lazy { getViewById<TextView>(R.id.email_txt) }

    /**
     * Set once in init and read by onAfterViews and both click listeners.
     */
    private var isVenmoPayment = false

    override fun getLayoutId(): Int = R.layout.layout_braintree_payment

    init {
        val customAttributes = context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.BraintreePaymentView, 0, 0
        )
        try {
            // Reads index 0 of the styleable: a value of 1 gives Venmo, while 0 or no value gives
            // PayPal; recycle in finally releases the TypedArray even if the read throws.
            isVenmoPayment = customAttributes.getInt(0, PAYPAL_TYPE) == VENMO_TYPE
        } finally {
            customAttributes.recycle()
        }
    }

    override fun onAfterViews() {
        // PayPal needs no changes here and keeps what the layout declares.
        if (isVenmoPayment) {
            setupVenmo()
        }
    }

    /**
     * Set braintree payment checkout button click handler
     */
    fun setOnBraintreePaymentImageBtClicked(listener: OnImageBtRadioBtClicked) {
        checkoutButton.setOnClickListener {
            listener.onBraintreePaymentImageBtClicked(isVenmoPayment)
        }
        // With an email already shown, a check goes straight to the accepted state; an uncheck, or
        // a check with no email, refreshes through updateViews.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (emailTextView.isVisible() && isChecked) {
                setupPaymentAccepted()
            } else {
                updateViews(isChecked)
            }
            // The host is told only when the radio becomes checked, never when it is unchecked.
            if (isChecked) {
                listener.onBraintreePaymentRadioBtClicked(this, isVenmoPayment)
            }
        }

    }

    /**
     * Set braintree payment radio button clicked
     */
    fun setRadioButtonChecked(isChecked: Boolean) {
        // trigger this because the function only can triggered when radio button checked by clicked
        if (isChecked && radioButton.isChecked) {
            // Setting isChecked to its current value fires no change callback, so the views are
            // refreshed here directly.
            updateViews(true)
        }
        radioButton.isChecked = isChecked
    }

    /**
     * When user finish adding payment info
     */
    fun bindBraintreePaymentNonce(email: String) {
        // The email must be visible before setupPaymentAccepted checks the radio, so the listener
        // it fires also takes the accepted path.
        emailTextView.text = email
        emailTextView.visibility = VISIBLE
        setupPaymentAccepted()
        getViewById<ImageView>(R.id.image_button_checked_checkout).visibility = VISIBLE
    }

    fun enableDisableBraintreePaymentBt(isEnable: Boolean, isCurrentSelectedBraintree: Boolean) {
        if (isEnable) {
            radioButton.isEnabled = false
            alpha = 0.5f
            getViewById<TextView>(R.id.tv_disable_due_to_items).visibility = VISIBLE
        } else {
            radioButton.isEnabled = true
            // Going through setRadioButtonChecked refreshes the views even if the radio was
            // already checked.
            if (isCurrentSelectedBraintree) {
                setRadioButtonChecked(true)
            }
            alpha = 1f
            getViewById<TextView>(R.id.tv_disable_due_to_items).visibility = GONE
        }
    }

    /**
     * Replaces the PayPal images, labels, content descriptions and notice text with their Venmo
     * versions.
     */
    private fun setupVenmo() {
        paymentImage.apply {
            contentDescription = getString(R.string.label_uploaded_payment_method)
            setImageResource(R.drawable.ic_venmo_blue)
            adjustViewBounds = true
        }
        payWithText.text = getString(R.string.button_venmo)
        checkoutButton.apply {
            contentDescription = getString(R.string.label_venmo_checkout)
            setImageResource(R.drawable.ic_venmo_uncheck_greyed)
        }
        getViewById<ImageView>(R.id.image_button_checked_checkout).apply {
            contentDescription = getString(R.string.button_venmo)
            setImageResource(R.drawable.ic_venmo_selected_blue)
        }
        getViewById<TextView>(R.id.tv_disable_due_to_items).text = getString(R.string.description_venmo_content)
    }

    private fun setupPaymentAccepted() {
        emailTextView.visibility = VISIBLE
        paymentContainer.visibility = VISIBLE
        payWithText.visibility = GONE
        paymentImage.visibility = VISIBLE
        checkoutButton.visibility = GONE
        // If this checks the radio, the listener runs and re-enters this method, finds the radio
        // already checked and stops.
        radioButton.isChecked = true
    }

    private fun updateViews(isRbSelected: Boolean) {
        payWithText.visibility = if (isRbSelected) GONE else VISIBLE
        paymentImage.visibility = if (isRbSelected) VISIBLE else GONE
        paymentContainer.visibility = if (isRbSelected) VISIBLE else GONE
        // Depends only on the email, not on isRbSelected, so a bound account hides the checkout
        // button in both states.
        checkoutButton.visibility = if (emailTextView.visibility == VISIBLE) GONE else VISIBLE
    }
}
