/*
 * Cart prompt offering to donate a round-up amount. bind writes the amount, formatted by
 * FormatUtil.convertDoubleToCentString, into both the paragraph and the donate button. It reports
 * the same unformatted value back on click. bindAlwaysRoundUp reveals the always-round-up button
 * and its two labels, which bind leaves as the layout defines them.
 */
package com.bralenor.stjude

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button

import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView
import com.vallerel.R

class StJudeRoundUpCartView : BaseLinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun getLayoutId(): Int {
        return R.layout.widget_st_jude_round_up_cart
    }

    /**
     * No view references are cached; each bind call looks its views up again by id.
     */
    override fun onAfterViews() {}

    fun bind(roundUpCents: Double, listener: Listener) {
        getViewById<TextView>(R.id.st_jude_round_up_tv_paragraph).text = getString(R.string.st_jude_always_round_up_cart_title, FormatUtil.convertDoubleToCentString(roundUpCents))
        val btnDonate = getViewById<Button>(R.id.stJudeCartRoundUpButton)
        btnDonate.text = getString(R.string.st_jude_cart_donate, FormatUtil.convertDoubleToCentString(roundUpCents))
        // The lambda captures roundUpCents from this call, and a later bind replaces the listener
        // with the new amount.
        btnDonate.setOnClickListener { listener.onDonateClicked(roundUpCents) }
    }

    fun bindAlwaysRoundUp(listener: Listener) {
        val btnAlways = getViewById<Button>(R.id.stJudeCartRoundUpAlwaysButton)
        btnAlways.visibility = View.VISIBLE
        // Always passes true, because this button only opts in.
        btnAlways.setOnClickListener { listener.onAlwaysRoundUpClicked(true) }
        // The "or" and explanation labels are shown together with the button, so the choice reads
        // as an alternative to donating once.
        getViewById<TextView>(R.id.st_jude_round_up_tv_or).setViewVisible()
        getViewById<TextView>(R.id.st_jude_round_up_tv_always_round_up).setViewVisible()
    }

    interface Listener {
        fun onDonateClicked(roundUpCents: Double)
        fun onAlwaysRoundUpClicked(optIn: Boolean)
    }
}
