/*
 * Fills a header row from the section_header layout with an optional selected-count label, a
 * title, and a warning view that is revealed when either of two flags is set.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.setViewVisible
import com.vallerel.R

/**
 * The Section Header giving details about a specific section.
 */
class SectionHeader : BaseLinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onAfterViews() {
        // no op
    }

    override fun getLayoutId(): Int = R.layout.section_header

    /**
     * A null number leaves the counter view as it was, and false flags leave the warning as it
     * was, so this method only ever reveals views and never hides them. A number such as 3 is
     * passed to the selected_counter string as the text "3".
     */
    fun bind(number: Int?, title: String, showDippingCupMsg: Boolean = false, showMaCMessage: Boolean = false) {
        if (number != null) {
            findViewById<TextView>(R.id.selected_number).apply {
                text = getString(R.string.selected_counter, number.toString())
                visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.selected_section_title).text = title
        if (showDippingCupMsg || showMaCMessage) {
            findViewById<View>(R.id.sugar_warning).setViewVisible()
        }
    }
}
