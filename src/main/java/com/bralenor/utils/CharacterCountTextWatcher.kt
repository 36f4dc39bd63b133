package com.bralenor.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.bralenor.R

/**
 * Shows how many characters of a delivery instruction field are used, as "count/150" (the
 * LengthFilter both checkout forms put on the field), starting from the prefilled text's length.
 */
class CharacterCountTextWatcher(
    private val context: Context,
    private val counterView: TextView,
    initialCount: Int
) : TextWatcher {

    init {
        showCount(initialCount)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        showCount(s?.length ?: 0)
    }

    private fun showCount(count: Int) {
        counterView.text = context.getString(R.string.character_count, count, MAX_LENGTH)
    }

    companion object {
        const val MAX_LENGTH = 150
    }
}
