package com.bralenor.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The custom tip field of TipsAtCheckoutView: it tells its listener when the keyboard is closed
 * with back while it is being edited, so the view can leave the custom tip edit.
 */
class TipsEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatEditText(context, attributeSet) {

    fun interface CustomListener {
        fun onKeyboardDismissed()
    }

    private var customListener: CustomListener? = null

    fun setCustomListener(listener: CustomListener?) {
        customListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            customListener?.onKeyboardDismissed()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
