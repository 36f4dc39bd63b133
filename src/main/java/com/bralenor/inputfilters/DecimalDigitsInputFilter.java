package com.bralenor.inputfilters;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps an amount field to at most the given digits before and after the decimal point: an edit
 * that would give the field any other text is dropped.
 */
public class DecimalDigitsInputFilter
        implements InputFilter {

    private final int digitsBeforeZero;
    private final int digitsAfterZero;
    private final EditText editText;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero, EditText editText) {
        this.digitsBeforeZero = digitsBeforeZero;
        this.digitsAfterZero = digitsAfterZero;
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {

        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        String pattern = "[0-9]{0," + digitsBeforeZero + "}(\\.[0-9]{0," + digitsAfterZero + "})?";
        if (result.matches(pattern)) {
            // Returning null tells the framework to keep the input unchanged.
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
