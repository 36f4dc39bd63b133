/*
 * Sets one typeface resource on a view, either directly on a text view or on every text view found
 * by walking a layout's children recursively. The font is loaded once per call, and that single
 * Typeface is passed down to each descendant.
 */
package com.bralenor.android.wear.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.vallerel.R;

/**
 * Puts the brand's display font on a text view, or on every text view inside a layout.
 */
public final class FontManager {
    private FontManager() {
    }

    /**
     * Uses the view's own context to load the font.
     */
    public static void applyDominosFont(View view) {
        applyDominosFont(view.getContext(), view);
    }

    public static void applyDominosFont(Context context, View view) {
        // getFont returns null when the font can't be loaded, and then no view is changed.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.dominos_sans_display);
        if (typeface != null) apply(view, typeface);
    }

    private static void apply(View view, Typeface typeface) {
        // Button and EditText extend TextView, so they get the font too; a view that is neither a
        // text view nor a group, such as an ImageView, is left alone.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), typeface);
            }
        }
    }
}
