package com.bralenor.android.wear.common;

import android.util.Log;

/**
 * Debug and error logging of the watch screens.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
