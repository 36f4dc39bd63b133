package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The tracker's store card: the store's address and phone number; a tap on the card asks to call the store
 * ([TrackerStoreViewCallback]). Built in code.
 */
class TrackerStoreAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told when the customer taps the card to call the store. */
    fun interface TrackerStoreViewCallback {
        fun onStoreAddressClicked()
    }

    private val addressText = TextView(context)
    private val phoneText = TextView(context)

    init {
        orientation = VERTICAL
        addView(addressText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(phoneText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(storeAddress: String?, storePhone: String?, callback: TrackerStoreViewCallback) {
        addressText.text = storeAddress
        phoneText.text = storePhone
        setOnClickListener { notifyStoreAddressClicked(callback, it) }
    }

    companion object {
        @JvmStatic
        fun notifyStoreAddressClicked(callback: TrackerStoreViewCallback, clicked: View) {
            callback.onStoreAddressClicked()
        }
    }
}
