/*
 * Rejects typed or pasted text that contains digits or any character other than letters and
 * whitespace, and shows a warning toast whose message depends on the first offending character.
 */
package com.bralenor.inputfilters;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.bralenor.R;
import com.bralenor.utils.ViewUtil;

public class NoNumberInputFilter
        implements InputFilter {

    private Context context;

    public NoNumberInputFilter(Context context) {

        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {

        for (int i = start; i < end; i++) {

            if (Character.isDigit(source.charAt(i))) {

                String message = context.getString(R.string.accept_letters_and_numbers);
                ViewUtil.displayWarningToast(message, context);
                // An empty result drops the whole inserted range, so pasting "ab1" inserts nothing
                // rather than "ab".
                return "";
            } else if (!Character.isWhitespace(source.charAt(i)) && !Character
                    .isLetter(source.charAt(i))) {

                String message = context.getString(R.string.data_entry_message);
                ViewUtil.displayWarningToast(message, context);
                return "";
            }

        }
        // Null tells the text view to keep the input unchanged.
        return null;
    }
}
