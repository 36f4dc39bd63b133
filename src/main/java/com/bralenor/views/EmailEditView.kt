package com.bralenor.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.bralenor.views.custom.EditText

/**
 * The e-mail entry of the older profile screens: an edit field for an e-mail address (its keyboard,
 * one line).
 */
open class EmailEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        isSingleLine = true
    }
}
