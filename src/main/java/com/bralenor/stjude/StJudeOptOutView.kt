/*
 * Shows a checkbox for opting out of always rounding up, or an opted-out label in its place when
 * rounding up is off. The checkbox works as a one-shot trigger: ticking it calls the listener and
 * then clears it at once.
 */
package com.bralenor.stjude

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R

class StJudeOptOutView : BaseLinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set in onAfterViews, so bind and hideCheckbox throw if called before the views are inflated.
     */
    private lateinit var cbOptOut: AppCompatCheckBox

    override fun getLayoutId(): Int {
        return R.layout.widget_st_jude_opt_out
    }

    override fun onAfterViews() {
        cbOptOut = getViewById(R.id.st_jude_opt_out_cb_opt_out)
    }

    fun bind(isRoundUp: Boolean, listener: StJudeOptOutListener) {
        if (isRoundUp) {
            cbOptOut.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener.optOutAlwaysRoundUp(this)
                    // Clearing the box fires this listener again with isChecked false, which the
                    // if ignores, so each tick produces one listener call.
                    cbOptOut.isChecked = false
                }
            }
        } else {
            hideCheckbox()
        }
    }

    fun hideCheckbox() {
        cbOptOut.setViewGone()
        getViewById<TextView>(R.id.st_jude_opt_out_tv_opted_out).setViewVisible()
    }

    interface StJudeOptOutListener {
        /**
         * The listener receives this view, so it can call hideCheckbox once the opt-out takes
         * effect.
         */
        fun optOutAlwaysRoundUp(view: StJudeOptOutView)
    }
}
