package com.bralenor.android.sdk.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for laying out views.
 */
public final class ConversionUtil {

    private ConversionUtil() {
    }

    /** [dp] density-independent pixels in pixels on this screen, rounded. */
    public static int dpToPixels(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
