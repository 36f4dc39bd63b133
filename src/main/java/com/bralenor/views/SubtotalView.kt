package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One line of an order's totals (label and amount); the carryout tip line also offers its info, told to a
 * [CarryOutTipInfoListener]. Built in code.
 */
class SubtotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told when the customer asks what the carryout tip is. */
    interface CarryOutTipInfoListener {
        fun onCarryOutTipInfoClicked()
    }

    private val labelText = TextView(context)
    private val amountText = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(labelText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(amountText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The line's label and amount (already formatted); with a listener, a tap on the line asks for the tip's info. */
    fun bind(label: CharSequence, amount: CharSequence, tipInfoListener: CarryOutTipInfoListener? = null) {
        labelText.text = label
        amountText.text = amount
        if (tipInfoListener != null) setOnClickListener { notifyCarryOutTipInfoClicked(tipInfoListener, it) }
    }

    companion object {
        @JvmStatic
        fun notifyCarryOutTipInfoClicked(listener: CarryOutTipInfoListener, clicked: View) {
            listener.onCarryOutTipInfoClicked()
        }
    }
}
