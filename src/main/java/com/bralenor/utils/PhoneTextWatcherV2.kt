package com.bralenor.utils

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.View
import android.widget.Toast
import com.bralenor.R
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/**
 * Formats a US phone number as it is typed ("(555) 555-5555", PhoneNumberEditText's 14
 * characters) and refuses 0 or 1 as the first digit, as the tracker's phone fields do: the digit
 * is cleared and a message is shown on the given view (a toast when there is none).
 * afterTextChanged gets the digits typed so far.
 */
class PhoneTextWatcherV2(
    private val context: Context,
    private val dialog: View? = null,
    private val afterTextChanged: ((String) -> Unit)? = null
) : PhoneNumberFormattingTextWatcher(Locale.US.country) {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        val digits = s.filter { it.isDigit() }.toString()
        if (digits == ZERO || digits == ONE) {
            showMessage(if (digits == ZERO) R.string.older_start_phone_first_digit_zero else R.string.older_start_phone_first_digit_one)
            s.clear()
            return
        }
        afterTextChanged?.invoke(digits)
    }

    private fun showMessage(message: Int) {
        if (dialog != null) {
            Snackbar.make(dialog, message, Snackbar.LENGTH_LONG)
                .setAction(R.string.older_start_phone_got_it, ::onErrorMessageDismissed)
                .show()
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val ZERO = "0"
        private const val ONE = "1"

        /** The message's action only closes it (Snackbar closes itself on its action). */
        @JvmStatic
        fun onErrorMessageDismissed(view: View) {}
    }
}
