package com.bralenor.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout helpers of the older screens.
 */
public final class LayoutUtil {

    private LayoutUtil() {
    }

    /**
     * Sets a view's margins, given in dp; a view whose layout parameters hold no margins is left as it is.
     */
    public static void setViewMargins(Context context, int left, int top, int right, int bottom, View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(dpToPx(context, left), dpToPx(context, top), dpToPx(context, right), dpToPx(context, bottom));
            view.requestLayout();
        }
    }

    private static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
