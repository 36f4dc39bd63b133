/*
 * Phone-number text field that accepts only digits and phone punctuation, caps its length, and
 * keeps one PhoneTextWatcherV2 in the watcher field. The init block attaches a default watcher.
 * addPhoneTextWatcher replaces that watcher with one that carries an optional view and callback.
 * Any PhoneTextWatcherV2 passed to addTextChangedListener is swapped for a new default one.
 */
package com.bralenor.views.custom

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View

import com.bralenor.utils.PhoneTextWatcherV2
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.R

import java.util.Locale

class PhoneNumberEditText(
    context: Context, attributeSet: AttributeSet?, defStyle: Int
) : TextInputEditText(
    context, attributeSet, defStyle
) {

    private var watcher: PhoneTextWatcherV2? = null

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        // The limit counts every character, so formatting spaces, parentheses and hyphens use up
        // part of the 14.
        filters = arrayOf(
            InputFilter.LengthFilter(MAX_DIGITS)
        )
        keyListener = DigitsKeyListener.getInstance("0123456789 ()-")
        addPhoneTextWatcher()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context, attributeSet, R.attr.editTextStyle
    )

    override fun addTextChangedListener(watcher: TextWatcher?) {
        // The passed instance is discarded, and a new watcher with no view or callback replaces
        // the current one.
        if (watcher is PhoneTextWatcherV2) {
            addPhoneTextWatcher()
        } else {
            super.addTextChangedListener(watcher)
        }
    }

    fun addPhoneTextWatcher(
        view: View? = null, afterTextChanged: ((String) -> Unit)? = null
    ) {
        // The previous watcher is detached first, so repeated calls do not stack watchers on the
        // text.
        removePhoneTextWatcher()
        val watcher = PhoneTextWatcherV2(
            context = context, dialog = view, afterTextChanged = afterTextChanged
        )

        super.addTextChangedListener(watcher)
        this.watcher = watcher
    }

    fun addPhoneTextWatcher(
        afterTextChanged: ((String) -> Unit)? = null
    ) {
        addPhoneTextWatcher(null, afterTextChanged)
    }

    val rawtext: Editable?
        get() = super.getText()

    /**
     * Only digit characters are kept, so "(212) 555-1234" gives "2125551234". Null text gives an
     * empty string.
     */
    fun getDigitsText(): String {
        return super.getText()?.filter { it.isDigit() }?.trim()?.toString() ?: ""
    }

    fun removePhoneTextWatcher() {
        removeTextChangedListener(watcher)
    }

    fun setText(text: String?) {
        // The number is formatted with US rules, and the unformatted string is used when
        // formatNumber returns null. A null argument is passed through unchanged.
        super.setText(text?.let { PhoneNumberUtils.formatNumber(it, Locale.US.country) ?: it })
    }

    private companion object {
        const val MAX_DIGITS = 14
        val TAG = "PhoneNumberEditText"
    }
}
