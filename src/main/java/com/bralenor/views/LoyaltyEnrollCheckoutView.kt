/*
 * Inflates the enrolment row from its layout. Once bind is called, it sends taps on its three
 * controls to one EventListener through the companion's static handlers. Only ticking the box is
 * reported; unticking is ignored. isChecked reads the box's state whenever the checkout asks for
 * it.
 */
package com.bralenor.views

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout

/**
 * The profiled checkout's rewards enrolment row: a checkbox to join the loyalty program with this
 * order, its "?" info button and the program's terms link; the view's listeners call the statics below.
 */
class LoyaltyEnrollCheckoutView(context: Context) : BaseLinearLayout(context) {

    interface EventListener {
        fun onLoyaltyCheckBoxClick()
        fun onLoyaltyInfoClick()
        fun onLoyaltyTermsClick()
    }

    override fun getLayoutId(): Int = R.layout.view_loyalty_enroll_checkout

    override fun onAfterViews() {}

    /**
     * Call this after the layout is inflated. Calling it again replaces all three handlers with
     * ones for the new listener.
     */
    fun bind(listener: EventListener) {
        (getViewById(R.id.loyalty_enroll_checkbox) as CheckBox).setOnCheckedChangeListener { button, checked ->
            notifyEnrollCheckedChanged(listener, button, checked)
        }
        getViewById<View>(R.id.loyalty_enroll_info).setOnClickListener { view -> onPrimaryActionClick(listener, view) }
        getViewById<View>(R.id.loyalty_enroll_terms).setOnClickListener { view -> onSecondaryActionClick(listener, view) }
    }

    /**
     * Read from the checkbox each time rather than cached, so it is correct even when bind was
     * never called.
     */
    val isChecked: Boolean
        get() = (getViewById(R.id.loyalty_enroll_checkbox) as CheckBox).isChecked

    companion object {
        @JvmStatic
        fun onPrimaryActionClick(listener: EventListener, view: View) = listener.onLoyaltyInfoClick()

        @JvmStatic
        fun onSecondaryActionClick(listener: EventListener, view: View) = listener.onLoyaltyTermsClick()

        @JvmStatic
        fun notifyEnrollCheckedChanged(listener: EventListener, button: CompoundButton, checked: Boolean) {
            // Only a true state notifies the listener, so ticking, unticking and ticking again
            // reports twice.
            if (checked) listener.onLoyaltyCheckBoxClick()
        }
    }
}
