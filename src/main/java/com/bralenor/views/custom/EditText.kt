package com.bralenor.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The older screens' text field: an EditText in the brand typeface (FontUtil), keeping the style its layout gives.
 */
open class EditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        FontUtil.applyDominosFont(this)
    }
}
