package com.bralenor.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The older screens' text view: a TextView in the brand typeface (FontUtil), keeping the style its layout gives.
 */
open class TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        FontUtil.applyDominosFont(this)
    }

    /** A text view built in code in the brand typeface of [fontIndex] (FontUtil's font index). */
    constructor(context: Context, fontIndex: Int) : this(context) {
        FontUtil.applyDominosFont(context, fontIndex, this)
    }

    /** Puts the family's font of [fontIndex] (FontUtil's font index) on this text view. */
    fun changeFont(fontIndex: Int) {
        FontUtil.applyDominosFont(context, fontIndex, this)
    }
}
