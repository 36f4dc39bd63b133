/*
 * Shows a checkbox that, when bound with isRoundUp true, acts as a one-shot trigger: checking it
 * calls the listener with this view and then unchecks it. When bound with isRoundUp false, the
 * checkbox is hidden and a text label is shown in its place. The checkbox is looked up in
 * onAfterViews, so bind and hideCheckbox only work after that has run.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

class StJudeOptOutView(context: Context, attributeSet: AttributeSet) :
    BaseLinearLayout(context, attributeSet) {
    private lateinit var cbOptOut: AppCompatCheckBox

    override fun getLayoutId(): Int = R.layout.pb_view_st_jude_opt_out

    override fun onAfterViews() {
        // The lateinit field is set only here, so calling bind or hideCheckbox before this runs
        // throws.
        cbOptOut = getViewById(R.id.cbOptOut) as AppCompatCheckBox
    }

    fun bind(isRoundUp: Boolean, listener: StJudeOptOutListener) {
        if (isRoundUp) {
            cbOptOut.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    listener.optOutAlwaysRoundUp(this)
                    // Unchecking fires the listener again with isChecked false, which the if
                    // ignores, so the box is ready to be checked again.
                    cbOptOut.isChecked = false
                }
            }
        } else {
            hideCheckbox()
        }
    }

    fun hideCheckbox() {
        cbOptOut.setViewGone()
        getViewById(R.id.tvCbLabel).setViewVisible()
    }

    interface StJudeOptOutListener {
        fun optOutAlwaysRoundUp(stJudeOptOutView: StJudeOptOutView)
    }
}
