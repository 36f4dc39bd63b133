package com.bralenor.inputfilters;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps whitespace out of fields that cannot hold it (e-mail): an inserted chunk is kept without
 * its whitespace characters.
 */
public class SpacesInputFilter
        implements InputFilter {

    private Context context;

    public SpacesInputFilter(Context context) {

        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {

        StringBuilder kept = null;
        for (int i = start; i < end; i++) {

            if (Character.isWhitespace(source.charAt(i))) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source.charAt(i));
            }
        }
        // Returning null tells the framework to keep the input unchanged.
        return kept;
    }
}
