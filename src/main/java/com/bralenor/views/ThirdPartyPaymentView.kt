/*
 * Shows one third-party payment option whose type comes from an XML attribute, and restyles its
 * images, labels and unavailable notice for Venmo or Cash App. The radio button's checked state
 * switches the row between a collapsed look, with the "pay with" text and checkout button, and an
 * expanded look with the payment container and method image. Binding an account email moves the
 * row to an accepted state, where the email and edit icon show and the checkout button is hidden.
 * Callbacks registered through setOnThirdPartyPaymentImageBtClicked report checkout taps and each
 * check of the radio button, along with the stored payment type.
 */
package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.isVisible
import com.bralenor.views.custom.TextView
import com.vallerel.R

class ThirdPartyPaymentView(context: Context, attributeSet: AttributeSet) : BaseLinearLayout(context, attributeSet) {

    /**
     * This is lateinit and assigned only in init, so reading it before init finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentType: PaymentType

    init {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.BraintreePaymentView, 0, 0)
            .apply {
                try {
                    // Reads index 0 of the BraintreePaymentView styleable and falls back to 0
                    // (PAYPAL) when the attribute is absent; a value with no matching entry, such
                    // as 5, makes fromInt throw.
                    paymentType = PaymentType.fromInt(getInt(0, PaymentType.PAYPAL.value))
                } finally {
                    // Sits in finally so the TypedArray is recycled even when getInt or fromInt
                    // throws.
                    recycle()
                }
            }
    }

    /**
     * Each view is looked up on first access and then cached by lazy, so init touches none of
     * them.
     */
    private val checkoutButton by lazy { getViewById<ImageButton>(R.id.checkoutButton) }
    private val radioButton by lazy { getViewById<RadioButton>(R.id.radioButton) }
    private val payWithText by lazy { getViewById<TextView>(R.id.payWithText) }
    private val paymentContainer by lazy { getViewById<ConstraintLayout>(R.id.payment_container) }
    private val paymentImage by lazy { getViewById<ImageView>(R.id.payment_method_image) }
    private val emailTextView by lazy { getViewById<TextView>(R.id.email_text_view) }

    override fun onAfterViews() {
        when (paymentType) {
            // PAYPAL keeps the drawables and strings of the inflated layout unchanged.
            PaymentType.PAYPAL -> {}
            PaymentType.VENMO -> setupVenmo()
            PaymentType.CASH_APP -> setupCashApp()
        }
    }

    fun setOnThirdPartyPaymentImageBtClicked(
        onPaymentClick: () -> Unit,
        onRadioButtonClicked: (PaymentType) -> Unit,
    ) {
        checkoutButton.setOnClickListener {
            onPaymentClick()
        }
        // This fires only when the checked state actually changes, so the isChecked = true inside
        // setupPaymentAccepted does not re-enter here while the button is already checked.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (emailTextView.isVisible() && isChecked) {
                setupPaymentAccepted()
            } else {
                updateViews(isChecked)
            }

            if (isChecked) {
                onRadioButtonClicked(paymentType)
            }
        }
    }

    fun bindThirdPartyPaymentNonce(email: String?) {
        emailTextView.text = email
        emailTextView.visibility = View.VISIBLE
        // This checks the radio button. If it was unchecked, the listener fires, runs the accepted
        // setup again and passes paymentType to onRadioButtonClicked.
        setupPaymentAccepted()

        getViewById<ImageView>(R.id.edit).visibility = View.VISIBLE
    }

    fun enableDisableThirdPartyBt(isEnable: Boolean, isCurrentSelectedBraintree: Boolean) {
        if (isEnable) {
            radioButton.isEnabled = false
            alpha = 0.5F
            getViewById<TextView>(R.id.unavailable_payment_method).visibility = View.VISIBLE
        } else {
            radioButton.isEnabled = true
            if (isCurrentSelectedBraintree) {
                // Rechecking goes through setRadioButtonChecked so the views refresh even when the
                // button was already checked.
                setRadioButtonChecked(true)
            }
            alpha = 1F
            getViewById<TextView>(R.id.unavailable_payment_method).visibility = View.GONE
        }
    }

    fun setRadioButtonChecked(isChecked: Boolean) {
        // Setting isChecked to its current value fires no change listener, so the views of an
        // already-checked button are refreshed directly here.
        if (isChecked && radioButton.isChecked) {
            updateViews(true)
        }
        radioButton.isChecked = isChecked
    }

    private fun updateViews(isChecked: Boolean) {
        payWithText.visibility = if (isChecked) View.GONE else View.VISIBLE
        paymentImage.visibility = if (isChecked) View.VISIBLE else View.GONE
        paymentContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
        // The checkout button depends only on the email, not on isChecked. For example, isChecked
        // false with the email visible shows payWithText but still hides the button.
        checkoutButton.visibility =
            if (emailTextView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun setupPaymentAccepted() {
        emailTextView.visibility = View.VISIBLE
        paymentContainer.visibility = View.VISIBLE
        payWithText.visibility = View.GONE
        paymentImage.visibility = View.VISIBLE
        checkoutButton.visibility = View.GONE
        radioButton.isChecked = true
    }

    private fun setupVenmo() {
        paymentImage.contentDescription = getString(R.string.venmo_pay_button)
        paymentImage.setImageResource(R.drawable.venmo_checkout_logo)
        paymentImage.adjustViewBounds = true

        payWithText.text = getString(R.string.pay_with_venmo)
        checkoutButton.contentDescription = getString(R.string.venmo_image)
        checkoutButton.setImageResource(R.drawable.change_dcc_venmo_logo)

        val editPaymentImage = getViewById<ImageView>(R.id.edit)
        editPaymentImage.contentDescription = getString(R.string.pay_with_venmo)
        editPaymentImage.setImageResource(R.drawable.venmo_logo)

        getViewById<TextView>(R.id.unavailable_payment_method).text = getString(R.string.venmo_not_available)
    }

    private fun setupCashApp() {
        paymentImage.contentDescription = getString(R.string.cash_app_pay_button)
        paymentImage.setImageResource(R.drawable.cash_app_checkout_logo)
        paymentImage.adjustViewBounds = true

        payWithText.text = getString(R.string.pay_with_cashapp)

        checkoutButton.contentDescription = getString(R.string.cashApp_image)
        checkoutButton.setImageResource(R.drawable.change_dcc_cash_app_logo)

        val editPaymentImage = getViewById<ImageView>(R.id.edit)
        editPaymentImage.contentDescription = getString(R.string.pay_with_cashapp)
        editPaymentImage.setImageResource(R.drawable.change_dcc_cashapp_logo)

        getViewById<TextView>(R.id.unavailable_payment_method).text = getString(R.string.cash_app_not_available)
    }


    override fun getLayoutId(): Int = R.layout.third_party_payments_view

    enum class PaymentType(val value: Int) {
        PAYPAL(0), VENMO(1), CASH_APP(2);

        companion object {
            /**
             * Linear search by value: for example, 2 returns CASH_APP, and a value with no entry
             * throws NoSuchElementException.
             */
            fun fromInt(value: Int) = PaymentType.entries.first { it.value == value }
        }
    }
}
