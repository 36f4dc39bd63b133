/*
 * Checkout panel offering a round-up donation. bind puts the amount, formatted as cents, into the
 * message and the donate button, and reports a tap with that amount. bindAlwaysRoundUp shows an
 * extra option together with its separator and legal text.
 */
package com.bralenor.views.checkout

import android.content.Context
import android.widget.Button
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.FormatUtil
import com.bralenor.views.custom.TextView

class StJudeAbTestView : BaseLinearLayout {

    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int = R.layout.view_st_jude_ab_test_checkout
    override fun onAfterViews() { }

   /**
    * The same cents value is formatted twice, once for the message and once for the button label.
    * The listener gets the raw Double, not the formatted string.
    */
   fun bind(cents: Double, listener: StJudeAbTestListener) {
        getViewById<TextView>(R.id.st_jude_view_tv_msg).text = getString(R.string.when_you_checkout_with_d_rounds_up_point_new, FormatUtil.convertDoubleToCentString(cents))
        val btn = getViewById<Button>(R.id.donate_button)
        btn.text = getString(R.string.d_rounds_up_button, FormatUtil.convertDoubleToCentString(cents))
        btn.setOnClickListener {
           listener.onDonateClicked(cents)
        }
    }

    /**
     * Makes the always-round-up button, the "or" separator and the legal text visible. Nothing in
     * this class hides them again.
     */
    fun bindAlwaysRoundUp(listener: StJudeAbTestListener) {
        getViewById<Button>(R.id.always_roundup_btn).apply {
            visibility = VISIBLE
            setOnClickListener {
                listener.onAlwaysRoundUpClicked()
            }
        }
        getViewById<android.widget.TextView>(R.id.st_jude_view_tv_or).visibility = VISIBLE
        getViewById<TextView>(R.id.st_jude_view_tv_legal).visibility = VISIBLE
    }

    interface StJudeAbTestListener {
        fun onDonateClicked(cents: Double)
        fun onAlwaysRoundUpClicked()
    }
}
