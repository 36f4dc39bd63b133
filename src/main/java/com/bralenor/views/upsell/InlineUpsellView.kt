package com.bralenor.views.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntDef
import com.bralenor.utils.FormatUtil
import com.vallerel.R

/**
 * A cart line's inline offer (ProductLineView.showInlineUpsell): the offer's text with its price and an add
 * button that tells the caller. Built in code.
 */
class InlineUpsellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The kinds of inline offer: a dipping cup for the line (1), a loyalty reward's size upgrade (3), another (2). */
    @IntDef(TYPE_DIPPING_CUP, TYPE_OTHER, TYPE_LOYALTY_SIZE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    fun interface AcceptCallback {
        fun onYesClicked()
    }

    private val message = TextView(context)
    private val addButton = TextView(context).apply { setText(R.string.add_to_order_text) }

    init {
        orientation = VERTICAL
        addView(message)
        addView(addButton)
    }

    fun bind(@Type type: Int, price: Double, callback: AcceptCallback) {
        val text = when (type) {
            TYPE_DIPPING_CUP -> R.string.inline_upsell_dipping_cup
            TYPE_LOYALTY_SIZE -> R.string.inline_upsell_loyalty_size
            else -> R.string.inline_upsell_other
        }
        message.text = context.getString(text, FormatUtil.formatPrice(price))
        addButton.setOnClickListener { notifyAcceptClicked(callback, it) }
    }

    companion object {
        const val TYPE_DIPPING_CUP = 1
        const val TYPE_OTHER = 2
        const val TYPE_LOYALTY_SIZE = 3

        @JvmStatic
        fun notifyAcceptClicked(callback: AcceptCallback, view: View?) = callback.onYesClicked()
    }
}
