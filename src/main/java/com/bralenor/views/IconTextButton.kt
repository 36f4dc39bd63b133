package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

/**
 * A text button with an icon before its text (order settings' change-timing button, which turns into
 * "return to cart" with a cross for hotspot orders).
 */
class IconTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    /** Shows the drawable before the text. */
    fun setImage(drawableRes: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableRes), null, null, null)
    }
}
