/*
 * Shows an opt-in row whose whole top layout acts as the toggle: a tap flips the checkbox and
 * rewrites the text beneath it. The checkbox is looked up lazily on first use, and isChecked gives
 * callers its current state.
 */
package com.bralenor.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout

class AdaOptInView(context: Context, attributeSet: AttributeSet) : BaseLinearLayout(context, attributeSet) {

    override fun getLayoutId(): Int = R.layout.ada_opt_in_option

    override fun onAfterViews() {
        val adaOptInText: TextView = getViewById(R.id.ada_opt_in_text) as TextView
        val topLayout:RelativeLayout = getViewById(R.id.ada_opt_in_top_layout) as RelativeLayout
        topLayout.setOnClickListener { view -> onOptInRowClicked(this, adaOptInText, view) }
    }

    /**
     * Resolved once, on first access from either a click or isChecked.
     */
    private val adaOptInCheckBox: CheckBox by lazy { findAdaOptInCheckBox(this) }

    private companion object {

        @JvmStatic
        fun findAdaOptInCheckBox(adaOptInView: AdaOptInView): CheckBox = adaOptInView.getViewById(R.id.ada_opt_in_checkbox) as CheckBox

        @JvmStatic
        fun onOptInRowClicked(instance: AdaOptInView, adaOptInText: TextView, top_layout: View): Unit {
            // Going from checked to unchecked leaves only the major-benefits text, while going
            // from unchecked to checked appends the expectation text after a newline.
            if(instance.adaOptInCheckBox.isChecked){
                instance.adaOptInCheckBox.isChecked=false
                adaOptInText.text=instance.getString(R.string.major_benefits_with_link)
            }else{
                instance.adaOptInCheckBox.isChecked=true
                adaOptInText.text=instance.getString(R.string.major_benefits_with_link)+"\n"+instance.getString(R.string.expectation_benefits)
            }
        }

    }


    /**
     * Reads the checkbox directly, so it reflects the last toggle made through the row click.
     */
    val isChecked: Boolean get() = adaOptInCheckBox.isChecked

}
