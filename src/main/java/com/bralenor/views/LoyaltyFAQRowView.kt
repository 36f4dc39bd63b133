package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.android.sdk.core.models.loyalty.LoyaltyFAQ

/**
 * One question of the rewards FAQ: the question, and its answer shown or hidden by a tap on the row. Built in code.
 */
class LoyaltyFAQRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told when the customer asks to leave the rewards program (the FAQ's opt-out row). */
    interface LoyaltyOptOutListener {
        fun onOptOutClick()
    }

    private val questionText = TextView(context)
    private val answerText = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(questionText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(answerText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { onRowClicked(this, it) }
    }

    fun bind(faq: LoyaltyFAQ) {
        questionText.text = faq.question
        answerText.text = faq.answer
        answerText.visibility = View.GONE
    }

    /** The opt-out row: its text, and a tap tells the listener. */
    fun bindOptOut(text: CharSequence, listener: LoyaltyOptOutListener?) {
        questionText.text = text
        answerText.visibility = View.GONE
        setOnClickListener { listener?.onOptOutClick() }
    }

    companion object {
        /** A tap on a question row shows its answer, or hides it again. */
        @JvmStatic
        fun onRowClicked(row: LoyaltyFAQRowView, clicked: View) {
            row.answerText.visibility = if (row.answerText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
