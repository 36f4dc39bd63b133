package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.vallerel.R

/** The tracker's note for a hotspot order with SMS updates: the phone number the updates are texted to. Built in code. */
class HotspotOrderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val messageText = TextView(context)

    init {
        orientation = VERTICAL
        addView(messageText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(smsPhoneNumber: String?) {
        messageText.text = context.getString(R.string.hotspot_sms_updates, smsPhoneNumber.orEmpty())
    }
}
