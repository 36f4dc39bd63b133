package com.bralenor.product.builder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A "More" / "Less" toggle under a list (the builder's dipping cups beyond the first three): each tap runs the
 * action and switches the label. Built in code.
 */
class MoreLessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private var isShowingMore = false

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Starts on the "more" label; every tap runs [onToggle] and shows the other label. */
    fun bindMoreLessButton(moreText: String, lessText: String, onToggle: () -> Unit) {
        isShowingMore = false
        label.text = moreText
        setOnClickListener {
            onToggle()
            isShowingMore = !isShowingMore
            label.text = if (isShowingMore) lessText else moreText
        }
    }
}
