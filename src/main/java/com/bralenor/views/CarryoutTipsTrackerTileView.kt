package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.vallerel.R

/**
 * The tracker's carryout tips tile (an order placed with carryout tips auto-claimed): the promo code the
 * customer got and the e-mail address it was sent to. Built in code.
 */
class CarryoutTipsTrackerTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleText = TextView(context).apply { setText(R.string.carryout_tips_tile_title) }
    private val messageText = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(messageText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(promoCode: String?, email: String?) {
        messageText.text = if (email.isNullOrBlank()) {
            context.getString(R.string.carryout_tips_tile_code, promoCode.orEmpty())
        } else {
            context.getString(R.string.carryout_tips_tile_code_email, promoCode.orEmpty(), email)
        }
    }
}
