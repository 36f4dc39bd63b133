package com.bralenor.views.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The red button of the older home and coupon screens (the hotspots button): white text on the
 * brand red, hidden until the configuration turns its feature on.
 */
class HomeRedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        backgroundTintList = ColorStateList.valueOf(RED)
        setTextColor(Color.WHITE)
    }

    private companion object {
        val RED = Color.parseColor("#E31837")
    }
}
