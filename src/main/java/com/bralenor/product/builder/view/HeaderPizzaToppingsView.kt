/*
 * Shows up to three quarter-based topping groups in a header. bindHeader first hides every group
 * and label, then scans the given text line by line. For each line containing one of three
 * localized key strings, it reveals that group and fills its label with the rest of the line.
 * Three constructors allow creation in code or inflation from XML.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView
import com.vallerel.R
import com.vallerel.R.string

class HeaderPizzaToppingsView : BaseLinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_header_pizza_toppings
    }

    override fun onAfterViews() {}
    /**
     * Hides all three groups and labels, so anything absent from the new text stays hidden after a
     * rebind.
     */
    private fun resetViews() {
        findViewById<View>(R.id.group_two_quarters).setViewGone()
        findViewById<View>(R.id.group_three_quarters).setViewGone()
        findViewById<View>(R.id.group_four_quarters).setViewGone()
        findViewById<View>(R.id.text_two_quarters_label).setViewGone()
        findViewById<View>(R.id.text_three_quarters_label).setViewGone()
        findViewById<View>(R.id.text_four_quarters_label).setViewGone()
    }

    fun bindHeader(text: String) {
        resetViews()
        var line: String
        val iterator = text.lines().iterator()
        while (iterator.hasNext()) {
            line = iterator.next()
            // Matching ignores case and checks the two-, three- and four-quarters keys in that
            // order. continue makes the first matching key win, so a line containing several keys
            // fills only one label.
            if (line.contains(resources.getString(string.header_two_quarters), true)) {
                findViewById<View>(R.id.group_two_quarters).setViewVisible()
                val twoQuartersLabel = findViewById<TextView>(R.id.text_two_quarters_label)
                twoQuartersLabel.visibility = View.VISIBLE
                val key = twoQuartersLabel.resources.getString(string.header_two_quarters)
                // Every occurrence of the key is removed, ignoring case, and the result is
                // trimmed: a line made of the key, a space and a topping list leaves only that
                // list. If several lines match the same key, the last one's label wins.
                val parsedLabel = line
                    .replace(key, "", true).trim()
                twoQuartersLabel.text = parsedLabel
                continue
            }
            if (line.contains(resources.getString(string.header_three_quarters), true)) {
                findViewById<View>(R.id.group_three_quarters).setViewVisible()
                val threeQuartersLabel = findViewById<TextView>(R.id.text_three_quarters_label)
                threeQuartersLabel.visibility = View.VISIBLE
                val key = threeQuartersLabel.resources.getString(string.header_three_quarters)
                val parsedLabel = line.replace(key, "", true).trim()
                threeQuartersLabel.text = parsedLabel
                continue
            }
            if (line.contains(resources.getString(string.header_four_quarters), true)) {
                findViewById<View>(R.id.group_four_quarters).setViewVisible()
                val fourQuartersLabel = findViewById<TextView>(R.id.text_four_quarters_label)
                fourQuartersLabel.visibility = View.VISIBLE
                val key = fourQuartersLabel.resources.getString(string.header_four_quarters)
                val parsedLabel = line
                    .replace(key, "", true).trim()
                fourQuartersLabel.text = parsedLabel
            }
        }
    }
}
