package com.bralenor.inputfilters;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps names to letters, whitespace and the marks names carry (hyphen, apostrophe, period): an
 * inserted chunk holding any other character is dropped whole.
 */
public class NameInputFilter
        implements InputFilter {

    private static final String NAME_MARKS = "-'.";

    private Context context;

    public NameInputFilter(Context context) {

        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {

        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isLetter(c) && !Character.isWhitespace(c) && NAME_MARKS.indexOf(c) < 0) {
                // Returning an empty string drops the entire insertion.
                return "";
            }
        }
        // Returning null tells the framework to keep the input unchanged.
        return null;
    }
}
